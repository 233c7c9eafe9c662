package fragment;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Fragment special-effects controller of a container: the operations still pending on it. */
public class EffectsController {
    public final ViewGroup container;
    public final List<Operation> pendingOperations = new ArrayList<>();

    public EffectsController(ViewGroup container) {
        this.container = container;
    }

    /** Moves a fragment to finalState; complete once every effect started for it has completed. */
    public static class Operation {
        public final int finalState;
        public final Fragment fragment;
        public final List<Object> effects = new ArrayList<>();
        public boolean isComplete;

        public Operation(int finalState, Fragment fragment) {
            this.finalState = finalState;
            this.fragment = fragment;
        }

        public void completeEffect(Object effect) {
            if (effects.remove(effect) && effects.isEmpty()) {
                isComplete = true;
            }
        }
    }

    public static class StateOperation extends Operation {
        public StateOperation(int finalState, Fragment fragment) {
            super(finalState, fragment);
        }
    }
}
