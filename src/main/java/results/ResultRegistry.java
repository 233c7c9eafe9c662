package results;

import android.content.Intent;

/** Receives activity results by request code. */
public interface ResultRegistry {
    boolean dispatchResult(int requestCode, int resultCode, Intent data);
}
