package ops;

/** One operation on a database: its method and arguments, answered by success or error. */
public interface DatabaseOperation {
    String getMethod();

    <T> T getArgument(String key);

    void success(Object result);

    void error(String code, String message, Object details);
}
