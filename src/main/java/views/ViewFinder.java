package views;

import android.view.View;

/** Finds views; its filter tells which views match. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public interface Filter {
        boolean isInstanceOfAny(View view);
    }
}
