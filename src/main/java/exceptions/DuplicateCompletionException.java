package exceptions;

/**
 * Thrown when a task that is already complete is completed again.
 */
public final class DuplicateCompletionException extends IllegalStateException {
    /**
     * This is an IllegalStateException, so callers need not declare or catch it.
     */
    public DuplicateCompletionException(String message, Throwable cause) {
        super(message, cause);
    }
}
