package fragment;

/** The default special-effects controller; its transition effect is one of an operation's effects. */
public final class DefaultEffectsController {
    private DefaultEffectsController() {
    }

    public static final class TransitionEffect {
    }
}
