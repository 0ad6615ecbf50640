package app.printer;

/**
 * Read when a proxy transaction is not handled by the service.
 */
public final class ResultCodes {
    /**
     * Static and shared by all callers. It is 0 until set.
     */
    public static int code;
}
