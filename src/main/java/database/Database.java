/*
 * Runs a DatabaseOperation against one SQLiteDatabase. enqueue hands the caller's runnable to the
 * executor and fails the operation if the executor rejects it. runOperation reads the sql and
 * arguments, picks a path by method name and answers the operation with a success or an error.
 * Queries go through query, which turns each row into a list of typed values.
 */
package database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import ops.DatabaseOperation;

/** An open database; its operations run one after another on its queue, with bound arguments. */
public class Database {
    public final SQLiteDatabase sqlite;
    public final Executor queue;

    public Database(SQLiteDatabase sqlite, Executor queue) {
        this.sqlite = sqlite;
        this.queue = queue;
    }

    /** Queues the runnable that runs the operation; a queue that no longer takes work fails it. */
    public void enqueue(DatabaseOperation operation, Runnable runnable) {
        try {
            queue.execute(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected runnable never runs, so this error is the operation's only answer; any
            // other exception from execute reaches the caller.
            operation.error("sqlite_error", "database is closed", null);
        }
    }

    /**
     * "query" answers {columns, rows}, "insert" the new row id, "update" the changed row count;
     * any other method executes the statement and answers null. SQL errors are answered as errors.
     */
    public void runOperation(DatabaseOperation operation) {
        String sql = operation.getArgument("sql");
        List<?> list = operation.getArgument("arguments");
        // A missing arguments list binds nothing; toArray keeps the list's order.
        Object[] args = list == null ? new Object[0] : list.toArray();
        try {
            switch (operation.getMethod()) {
                case "query":
                    operation.success(query(sql, args));
                    break;
                case "insert":
                case "update":
                    try (SQLiteStatement statement = sqlite.compileStatement(sql)) {
                        // SQLite bind indexes start at 1, so args[0] fills the first ?
                        // placeholder.
                        for (int i = 0; i < args.length; i++) DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
                        // executeInsert gives the new row id and executeUpdateDelete the number of
                        // rows changed; both are long, so the reply is a Long.
                        operation.success(operation.getMethod().equals("insert") ? statement.executeInsert()
                                : statement.executeUpdateDelete());
                    }
                    break;
                default:
                    sqlite.execSQL(sql, args);
                    operation.success(null);
            }
        } catch (RuntimeException e) {
            // A RuntimeException from compiling, binding or running the statement is answered with
            // the SQL text as the error details.
            operation.error("sqlite_error", e.getMessage(), sql);
        }
    }

    private HashMap<String, Object> query(String sql, Object[] args) {
        String[] strings = new String[args.length];
        // rawQuery binds only strings, so each argument goes through String.valueOf and null stays
        // null; for example 5L binds as "5".
        for (int i = 0; i < args.length; i++) strings[i] = args[i] == null ? null : String.valueOf(args[i]);
        HashMap<String, Object> result = new HashMap<>();
        ArrayList<List<Object>> rows = new ArrayList<>();
        try (Cursor cursor = sqlite.rawQuery(sql, strings)) {
            // Column names are read before stepping, so a query that matches no rows still answers
            // its columns with an empty rows list.
            result.put("columns", List.of(cursor.getColumnNames()));
            while (cursor.moveToNext()) {
                ArrayList<Object> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell keeps its SQLite storage class: integer as Long, real as Double,
                    // blob as byte[], and text or NULL through getString.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER: row.add(cursor.getLong(i)); break;
                        case Cursor.FIELD_TYPE_FLOAT: row.add(cursor.getDouble(i)); break;
                        case Cursor.FIELD_TYPE_BLOB: row.add(cursor.getBlob(i)); break;
                        default: row.add(cursor.getString(i));
                    }
                }
                rows.add(row);
            }
        }
        // Rows are stored only after the cursor closes; if the query throws, runOperation answers
        // with an error and no partial result.
        result.put("rows", rows);
        return result;
    }
}
