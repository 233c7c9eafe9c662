package taskapi;

/** A task made by {@link TaskUtil}. */
public class SimpleTask extends tasks.AsyncResult {
}
