package storage;

/** Opens a database; its Mapper turns a value (here an open failure) into the result. */
public final class DatabaseOpener {
    private DatabaseOpener() {
    }

    public interface Mapper {
        Object apply(Object value);
    }
}
