package tasks;

/** A task whose result is any value. */
public class Task extends PendingResult<Object> {
}
