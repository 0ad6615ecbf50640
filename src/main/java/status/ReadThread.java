package status;

import android.hardware.usb.UsbDeviceConnection;
import android.os.SystemClock;

import app.serial.SerialControl;

import java.util.Arrays;

import manager.PrinterManager;

import printer.StatusThreadHolder;

import usbprinter.UsbPrinter;

/**
 * Reads what the printer sends unasked, whenever no status query holds the port, and hands it to
 * the status thread.
 */
public final class ReadThread implements Runnable {
    /**
     * Reads once, briefly; returns the byte count, or 0 when the port is busy or closed.
     */
    public int readOnce(byte[] buffer) {
        // Serial reads skip the USB reading flag; a negative count becomes 0.
        if (PrinterManager.getInstance().isSerialConnection()) {
            return Math.max(SerialControl.getInstance().readBytes(buffer), 0);
        }
        UsbPrinter printer = PrinterManager.usbPrinter;
        if (printer == null) {
            return 0;
        }
        // The flag is taken under the printer's monitor so only one reader uses the connection; a
        // busy port returns 0 at once instead of waiting.
        synchronized (printer) {
            if (printer.reading) {
                return 0;
            }
            printer.reading = true;
        }
        try {
            UsbDeviceConnection connection = printer.connection;
            if (connection == null || printer.inEndpoint == null) {
                return 0;
            }
            // The 100 ms timeout keeps each read short; bulkTransfer returns a negative value on
            // error or timeout, which becomes 0.
            return Math.max(connection.bulkTransfer(printer.inEndpoint, buffer, buffer.length, 100), 0);
        } finally {
            synchronized (printer) {
                // Released in finally, even when the connection was missing, and threads waiting
                // on the printer are woken.
                printer.reading = false;
                printer.notifyAll();
            }
        }
    }

    @Override
    public void run() {
        byte[] buffer = new byte[64];
        while (true) {
            int count = readOnce(buffer);
            if (count > 0 && StatusThreadHolder.statusThread != null) {
                // A copy, because buffer is reused by the next read.
                StatusThreadHolder.statusThread.onDataReceived(Arrays.copyOf(buffer, count));
            }
            // Polls again after 10 ms while data flows, after 100 ms when idle.
            SystemClock.sleep(count > 0 ? 10L : 100L);
        }
    }
}
