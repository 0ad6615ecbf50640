package printer;

/**
 * Told each status that PrinterStatusThread publishes to listeners.
 */
public interface PrinterStatusListener {
    /**
     * Called once for each status that is published.
     */
    void onStatusChanged(int status);
}
