package tasks;

/** A result source under the name its callers use. */
public class TaskSource extends ResultSource<Object> {
}
