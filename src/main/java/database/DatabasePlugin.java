package database;

import java.util.HashMap;

/** The database plugin's open databases by id. */
public final class DatabasePlugin {
    public static final HashMap<Integer, Database> openDatabases = new HashMap<>();
}
