package errors;

/**
 * Clearing stored state failed.
 */
public final class ClearStateException extends Exception {
    /**
     * The message reaches Exception unchanged; no cause is attached.
     */
    public ClearStateException(String message) {
        super(message);
    }
}
