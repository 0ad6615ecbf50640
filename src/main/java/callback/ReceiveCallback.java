package callback;

/**
 * Receives the printer's reply to a command: whether bytes came back, and those bytes.
 */
public interface ReceiveCallback {
    /**
     * From PrintThread, data is always empty and isConnected means the write returned 0 or more.
     */
    void onStatusReceived(boolean isConnected, byte[] data);
}
