/*
 * Pairs each started intent with a partial wake lock through an id carried in the intent extras;
 * both methods lock the class, which guards the shared counter and map.
 */
package messaging;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;

/** Wake locks held while a started intent's work runs; complete releases the intent's lock. */
public final class WakefulIntents {
    static final String EXTRA = "messaging.wakeful_id";
    static final HashMap<Integer, PowerManager.WakeLock> locks = new HashMap<>();
    static int next;

    public static synchronized Intent start(Context context, Intent intent) {
        PowerManager.WakeLock lock = context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "messaging:wakeful");
        lock.acquire(60_000);
        locks.put(++next, lock);
        return intent.putExtra(EXTRA, next);
    }

    public static synchronized void complete(Intent intent) {
        // Ids start at 1, so an intent without the extra reads 0 and finds no lock; the isHeld
        // check skips a lock that its 60 second timeout already released.
        PowerManager.WakeLock lock = locks.remove(intent.getIntExtra(EXTRA, 0));
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
