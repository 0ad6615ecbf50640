package replies;

/**
 * An error sent back as a reply: a code and a message.
 */
public final class ReplyError extends RuntimeException {
    /**
     * The error code, kept apart from the message.
     */
    public final String code;

    public ReplyError(String code, String message) {
        super(message);
        this.code = code;
    }
}
