package tasks;

/** A result source under the name its callers use. */
public class AsyncResultSource<T> extends ResultSource<T> {
}
