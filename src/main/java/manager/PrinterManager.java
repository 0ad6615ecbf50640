package manager;

import android.os.SystemClock;

import app.serial.SerialControl;

import callback.ReceiveCallback;

import com.bumptech.glide.SdkUtils;

import config.GlobalConfig;

import core.PrintThread;

import escpos.EscPosWriterHolder;

import hardware.StatusReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import printer.PrinterStatusThread;
import printer3.PrinterThread;
import printjob.PrintJob;
import status.ReadThread;
import usbprinter.UsbPrinter;

/**
 * Owns the open printer port (USB or serial), its worker threads and the job queue, and moves
 * bytes and status replies over that port.
 */
public final class PrinterManager {
    static final String TAG = "PrinterManager";
    public static PrinterManager instance;

    /**
     * 0 for USB, 3 for serial, -1 while no port type is chosen.
     */
    public static int connectType = -1;
    public static int printMode;
    /**
     * -1 until a port is open and printing has started, 0 after.
     */
    public static int printerState = -1;
    public static int currentStatus = -1;
    public static UsbPrinter usbPrinter;
    /**
     * Byte jobs waiting for core.PrintThread; pendingJobs and printer3.PrinterUtils.printQueue are
     * this same queue.
     */
    public static final ConcurrentLinkedQueue<PrintJob> printList = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<PrintJob> pendingJobs = printList;
    public static byte statusFlag;

    public String deviceModel = GlobalConfig.getDeviceModel();
    public boolean antiWhite;
    public final ArrayList printCache = new ArrayList();
    public PrinterThread printerThread;
    public PrinterStatusThread statusThread;
    public PrintThread printThread;
    public ReadThread readThread;

    /**
     * Synchronized, so two threads cannot each create their own manager.
     */
    public static synchronized PrinterManager getInstance() {
        if (instance == null) {
            instance = new PrinterManager();
        }
        return instance;
    }

    /**
     * Closes the serial port and opens it again for this device model.
     */
    public static void reconnectSerial() {
        SerialControl serial = SerialControl.getInstance();
        // The old port is closed and cleared first, so initSerial starts with no port held.
        if (serial.mSerialPort != null) {
            serial.mSerialPort.close();
            serial.mSerialPort = null;
        }
        serial.isOpen = false;
        serial.initSerial();
    }

    /**
     * Forgets the printer's state; the chosen port type is kept.
     */
    public void reset() {
        // printerState and currentStatus change under the class lock, as in startPrinting and
        // resetConnection. statusFlag is set outside it.
        synchronized (PrinterManager.class) {
            printerState = -1;
            currentStatus = -1;
        }
        statusFlag = 0;
    }

    public boolean isSerialConnection() {
        return connectType == 3;
    }

    /**
     * Models whose printer sits on a serial port.
     */
    public boolean isSerialDevice() {
        String model = deviceModel;
        // An exact, case-sensitive match; a null deviceModel gives false.
        return "M2".equals(model) || "M2-202".equals(model) || "M2-203".equals(model) || "M2-Pro".equals(model);
    }

    public void startPrinting() {
        synchronized (PrinterManager.class) {
            printerState = 0;
        }
        PrintThread.ready = true;
    }

    /**
     * True for a printer on the USB or the serial port, whose status is polled; whether the port
     * is open now does not matter, as sendCommand copes with a closed port.
     */
    public boolean isPollingPrinter() {
        return connectType == 0 || isSerialConnection();
    }

    /**
     * True when a hardware status reader answers.
     */
    public boolean isDirectStatusPrinter() {
        // Asks StatusReader on every call; a result of -1 means no reader answered.
        return StatusReader.getStatus() != -1;
    }

    /**
     * No supported printer answers with raw status codes.
     */
    public boolean isRawStatusPrinter() {
        return false;
    }

    /**
     * Closes the port and opens it again, after the printer stopped answering.
     */
    public void resetConnection() {
        synchronized (PrinterManager.class) {
            // The state drops to -1 before the port is reopened. Only startPrinting sets it back
            // to 0.
            printerState = -1;
        }
        if (isSerialConnection()) {
            reconnectSerial();
        } else if (usbPrinter != null) {
            usbPrinter.close();
            usbPrinter.requestPrinter();
        }
    }

    /**
     * Writes at once to the open port; returns the byte count, or -1 when no port is open.
     */
    public int sendCommand(byte[] data) {
        // Serial writes go through the shared EscPosWriter, which returns -1 itself when the
        // serial port is closed.
        if (isSerialConnection()) {
            return EscPosWriterHolder.instance.write(data);
        }
        if (usbPrinter == null) {
            return -1;
        }
        return usbPrinter.writeData(data.length, data);
    }

    /**
     * Writes the command, reads the reply into response and always hands the callback the bytes
     * received (none on failure), so the status poll never waits for an answer that was lost.
     */
    public int sendCommand(byte[] response, byte[] command, ReceiveCallback callback) {
        // A failed write skips the read. The received count is then -1, and the callback gets an
        // empty array.
        boolean sent = sendCommand(command) >= 0;
        int received = sent ? read(response) : -1;
        try {
            // Math.max turns -1 into an empty copy, since Arrays.copyOf rejects a negative length.
            // Success needs both a sent command and at least one byte read.
            callback.onStatusReceived(sent && received > 0, Arrays.copyOf(response, Math.max(received, 0)));
        } catch (Exception e) {
            SdkUtils.logE(TAG, "status callback failed: " + e.getMessage());
        }
        return received;
    }

    /**
     * Reads one reply from the open port while holding its read lock.
     */
    private int read(byte[] response) {
        if (isSerialConnection()) {
            SerialControl serial = SerialControl.getInstance();
            // Tries up to 50 times with 10 ms pauses, about half a second plus the read time,
            // before returning -1.
            for (int tries = 0; tries < 50; tries++) {
                int count = serial.readBytes(response);
                if (count > 0) {
                    return count;
                }
                SystemClock.sleep(10);
            }
            return -1;
        }
        UsbPrinter printer = usbPrinter;
        if (printer == null) {
            return -1;
        }
        // Waits while another thread holds the reading flag, so only one reply is read at a time.
        // The flag is taken under the lock, and the read itself runs outside it.
        synchronized (printer) {
            while (printer.reading) {
                try {
                    printer.wait();
                } catch (InterruptedException e) {
                    // An interrupted waiter gives up with -1 without taking the reading flag.
                    return -1;
                }
            }
            printer.reading = true;
        }
        try {
            return printer.readData(response);
        } finally {
            // The finally block frees the flag and wakes waiters even when readData throws.
            synchronized (printer) {
                printer.reading = false;
                printer.notifyAll();
            }
        }
    }

    /**
     * Maps a status byte: 0 and 0x12 (the DLE EOT reply of a ready printer) give 0, other values
     * follow PrinterStatusThread.mapStatusCode.
     */
    public int parseStatus(byte status) {
        return status == 0 ? 0 : PrinterStatusThread.mapStatusCode(status);
    }
}
