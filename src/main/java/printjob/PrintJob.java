package printjob;

import callback.ReceiveCallback;

/**
 * Bytes waiting to go to the printer port; inactive jobs are dropped unsent.
 */
public final class PrintJob {
    public boolean active;
    /**
     * Set for bytes that bypass the command pipeline.
     */
    public boolean raw;
    public byte[] data;
    /**
     * sendBytes leaves it null.
     */
    public ReceiveCallback callback;
}
