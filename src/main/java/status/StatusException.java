package status;

/**
 * A failure reported as a status.
 */
public class StatusException extends Exception {
    /**
     * Checked, so callers must catch or declare it.
     */
    public StatusException(String message) {
        super(message);
    }
}
