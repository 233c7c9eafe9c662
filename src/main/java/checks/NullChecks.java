/*
 * Throws the exceptions Kotlin uses for null parameters, null platform expressions and unset
 * lateinit properties, with their standard messages.
 */
package checks;

/** The null checks that compiled Kotlin code makes on parameters and platform values. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameter(String name, Object value) {
        // This only delegates, so both checks throw the same message for the same name.
        requireParameter(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Always throws and has no return path.
     */
    public static void throwUninitialized(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}
