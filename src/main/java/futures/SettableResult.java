package futures;

/** A future that its owner completes with set, setException or setFuture. */
public class SettableResult<V> extends BaseFuture<V> {
}
