// Stand-in for the R8-renamed exception thrown when a database cannot be opened.
package v4;

public class DatabaseOpenException extends RuntimeException {
    public DatabaseOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
