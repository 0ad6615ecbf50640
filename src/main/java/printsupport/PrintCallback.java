/*
 * Receives a printer reply and only logs it at debug level as kind, the connection flag and the
 * reply bytes, for example "3 true [1, 2]".
 */
package printsupport;

import callback.ReceiveCallback;

import com.bumptech.glide.SdkUtils;

import java.util.Arrays;

/**
 * Logs the printer's reply to a command sent with a callback.
 */
public final class PrintCallback implements ReceiveCallback {
    public final int kind;
    public final Object command;

    public PrintCallback(int kind, Object command) {
        this.kind = kind;
        this.command = command;
    }

    @Override
    public void onStatusReceived(boolean isConnected, byte[] data) {
        SdkUtils.logD("PrintCallback", kind + " " + isConnected + " " + Arrays.toString(data));
    }
}
