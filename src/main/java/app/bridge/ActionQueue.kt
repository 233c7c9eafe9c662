package app.bridge

import java.util.ArrayList

/**
 * Holds callbacks that [flush] runs once and then clears.
 */
class ActionQueue(executor: HostActivity.DrawExecutor, callback: FullyDrawnCallback) {
    val lock = Any()
    val pending = ArrayList<() -> Unit>()
    var flushed = false
    val callback: () -> Unit = callback

    /** Marks the queue as flushed, runs all pending callbacks and clears them. */
    fun flush() {
        // Actions run while the lock is held, and flushed is set before any of them runs.
        synchronized(lock) {
            flushed = true
            for (pendingAction in pending) {
                pendingAction()
            }
            pending.clear()
        }
    }
}
