package payload;

/** A value a {@link dispatch.Dispatcher} is handed. */
public interface Payload {
}
