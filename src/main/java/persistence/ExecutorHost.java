package persistence;

/** Room's host of a query executor; its branches end in throw null, so only the type is needed. */
public final class ExecutorHost {
}
