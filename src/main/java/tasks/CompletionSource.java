package tasks;

/** A result source under the name its callers use. */
public class CompletionSource<T> extends ResultSource<T> {
}
