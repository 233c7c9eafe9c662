package taskapi;

/** A result source under the name its callers use. */
public class TaskSource extends tasks.ResultSource<Object> {
}
