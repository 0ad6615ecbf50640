package printer;

/**
 * The status thread that receives replies read by status.ReadThread.
 */
public final class StatusThreadHolder {
    /**
     * Volatile so ReadThread sees a thread set elsewhere; it may be null, and ReadThread checks.
     */
    public static volatile PrinterStatusThread statusThread;
}
