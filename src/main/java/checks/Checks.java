/*
 * Throws IllegalStateException or NullPointerException with the given message when a condition
 * fails or a value is null; checkNotNull returns the value for inline use.
 */
package checks;

/**
 * Argument and state checks.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
