package fragments;

/** Transition effects of fragment operations. */
public final class TransitionEffects {
    private TransitionEffects() {
    }

    public static final class TransitionEffect {
    }
}
