package outcomes;

/**
 * How an operation ended: a value, or a failure.
 */
public final class Outcome {
    public final Object value;
    public final Exception failure;

    /**
     * A success: failure is null, and value may itself be null.
     */
    public Outcome(Object value) {
        this(value, null);
    }

    private Outcome(Object value, Exception failure) {
        this.value = value;
        this.failure = failure;
    }

    /**
     * A failure always has a null value; PendingReply checks failure first.
     */
    public static Outcome failure(Exception failure) {
        return new Outcome(null, failure);
    }
}
