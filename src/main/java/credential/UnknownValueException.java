package credential;

/**
 * Thrown for an int that names no known value.
 */
public final class UnknownValueException extends Exception {
    /**
     * The message carries the rejected int, e.g. "Value 5 is not known".
     */
    public UnknownValueException(int value) {
        super("Value " + value + " is not known");
    }
}
