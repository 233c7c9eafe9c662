package fragments;

import java.util.ArrayList;
import java.util.List;

/** Fragment special-effects controller, as the transition listener reaches it. */
public final class EffectsController {
    private EffectsController() {
    }

    /** Complete once every effect started for it has completed. */
    public static class Operation {
        public final List<Object> effects = new ArrayList<>();
        public boolean isComplete;

        public void complete(Object effect) {
            if (effects.remove(effect) && effects.isEmpty()) {
                isComplete = true;
            }
        }
    }
}
