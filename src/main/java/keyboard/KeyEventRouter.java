package keyboard;

/** Routes key events to the framework; a route's callback learns whether the framework handled one. */
public final class KeyEventRouter {
    public static final class Route {
        public interface Callback {
            void onHandled(boolean handled);
        }
    }
}
