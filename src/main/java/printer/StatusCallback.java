/*
 * Handles the reply to a status query sent by PrinterStatusThread.requestStatus. It parses the
 * bytes into PrinterStatusThread.printerStatus using the same tag, raw and parseStatus rules as
 * onDataReceived, then always calls publishStatus, which also reopens the query gate. value
 * decides whether that publish notifies listeners.
 */
package printer;

import callback.ReceiveCallback;
import hardware.StatusReader;
import manager.PrinterManager;
import util.ByteUtils;

import java.util.Arrays;

public final class StatusCallback implements ReceiveCallback {
    /**
     * True for queries whose reply should reach the registered status listeners.
     */
    public final boolean value;

    public StatusCallback(PrinterStatusThread statusThread, boolean value) {
        this.value = value;
    }

    @Override
    public final void onStatusReceived(boolean isConnected, byte[] data) {
        com.bumptech.glide.SdkUtils.logD(PrinterStatusThread.TAG, "返回值 0 " + isConnected + "    " + Arrays.toString(data));
        // Null or empty data skips parsing, so the previous status is republished. isConnected is
        // only logged.
        if (data != null && data.length > 0) {
            int idx = ByteUtils.indexOf(data, (byte) 0x72);
            if (idx != -1 && data.length >= 2 && data.length > idx + 1) {
                byte statusByte = data[idx + 1];
                if (statusByte == '0') {
                    PrinterStatusThread.printerStatus = 0;
                } else if (statusByte == '4') {
                    PrinterStatusThread.printerStatus = 5;
                } else {
                    PrinterStatusThread.printerStatus = 7;
                }
            } else if (PrinterManager.getInstance().isRawStatusPrinter()) {
                PrinterStatusThread.printerStatus =
                        PrinterStatusThread.mapStatusCode(data[data.length - 1]);
            } else {
                int lockIdx = ByteUtils.indexOf(data, (byte) 0x12);
                int labelIdx = ByteUtils.indexOf(data, (byte) 0x31);
                byte fallback = 0;
                if (lockIdx == -1 && labelIdx == -1) {
                    fallback = data[data.length - 1];
                }
                PrinterStatusThread.printerStatus = PrinterManager.getInstance().parseStatus(fallback);
                // On direct-status printers, a reader value other than -1, 99 or 0 overrides the
                // parsed one. Example: parsed 0 with reader 7 gives 7, while parsed 7 with reader
                // 0 keeps 7.
                if (PrinterManager.getInstance().isDirectStatusPrinter()) {
                    StatusReader.refresh();
                    PrinterStatusThread.detectedStatus = StatusReader.getStatus();
                    if (PrinterStatusThread.detectedStatus == -1 || PrinterStatusThread.detectedStatus == 99) {
                        PrinterStatusThread.detectedStatus = PrinterStatusThread.printerStatus;
                    }
                    if (PrinterStatusThread.printerStatus != PrinterStatusThread.detectedStatus
                            && PrinterStatusThread.detectedStatus != 0) {
                        PrinterStatusThread.printerStatus = PrinterStatusThread.detectedStatus;
                    }
                }
            }
        }
        com.bumptech.glide.SdkUtils.logD(PrinterStatusThread.TAG, "返回值 " + isConnected + "    "
                + Arrays.toString(data) + "    " + PrinterStatusThread.printerStatus);
        PrinterStatusThread.publishStatus(PrinterStatusThread.printerStatus, value);
    }
}
