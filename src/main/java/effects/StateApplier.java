package effects;

import android.view.View;
import android.view.ViewGroup;

/** Applies an operation's final state to a fragment's view: REMOVED, or a View visibility. */
public final class StateApplier {
    public static final int REMOVED = -1;

    private StateApplier() {
    }

    public static void applyState(int state, View view, ViewGroup container) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (state == REMOVED) {
            if (parent != null) {
                parent.removeView(view);
            }
            return;
        }
        if (parent == null) {
            container.addView(view);
        }
        view.setVisibility(state);
    }
}
