package config;

import android.os.Build;

import manager.PrinterManager;

/**
 * Device-wide settings: the device model and the direct write to the open printer port.
 */
public final class GlobalConfig {
    private GlobalConfig() {
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Writes at once to the open port; returns the byte count, or -1 when no port is open.
     */
    public static int writeBytes(byte[] data) {
        // Calls sendCommand at once instead of joining PrinterManager.printList, so it does not
        // wait behind queued jobs.
        return PrinterManager.getInstance().sendCommand(data);
    }
}
