/*
 * Polls a printer for its status on a background loop, turns the raw reply bytes into a status
 * code, and pushes that code to registered listeners and to shared status holders. Each cycle, run
 * either reads a hardware status reader or sends a status query. requestStatus sends the query and
 * hands the reply to a StatusCallback, which parses it and ends in publishStatus. canQuery keeps
 * at most one query outstanding: it is cleared before each request and set again at the start of
 * publishStatus. printerStatus is the shared last status, written by the parsers here, by
 * StatusCallback and by publishStatus.
 */
package printer;

import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import config.GlobalConfig;
import hardware.StatusReader;
import manager.PrinterManager;
import registry.CallbackRegistry;
import util.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

import printer2.PrinterUtils;
import usbprinter.UsbPrinter;

public final class PrinterStatusThread implements Runnable {

    static final String TAG = "IminPrintUtils_PrinterStatusThread";

    /**
     * Status listeners keyed by a Long id. publishStatus visits them in ascending key order. While
     * any are registered, run keeps requesting status with listener notification turned on.
     */
    public static volatile ConcurrentSkipListMap listeners = new ConcurrentSkipListMap<>();
    public boolean running;
    /**
     * A reply made of the single byte -1 is treated as an idle reply. It is counted in idleCount
     * instead of being parsed.
     */
    public final byte[] idleBytes;
    /**
     * Counts consecutive idle replies. Any different reply resets it, and going past 50 makes
     * onDataReceived reset the connection.
     */
    public int idleCount;

    /**
     * Stays -1 until a status is parsed, and the idle timeout in onDataReceived sets it back to
     * -1.
     */
    public static volatile int printerStatus = -1;

    /**
     * Holds the last StatusReader reading. run and StatusCallback treat -1 and 99 as no usable
     * reading.
     */
    public static volatile int detectedStatus = -1;

    /**
     * Query gate: run clears it before each requestStatus and publishStatus sets it again. A new
     * query therefore waits until the previous reply has been published.
     */
    public static boolean canQuery = true;

    public PrinterStatusThread() {
        this.running = true;
        this.idleBytes = new byte[]{-1};
        this.idleCount = 0;

        // Only polling printers register this instance in StatusThreadHolder.
        if (PrinterManager.getInstance().isPollingPrinter()) {
            StatusThreadHolder.statusThread = this;
        }

    }

    // Translates a raw status byte into the printer status code.
    public static int mapStatusCode(int statusCode) {
        com.bumptech.glide.SdkUtils.logD(TAG, "返回值 0 1 " + statusCode);
        // Values not listed pass through unchanged, so 3 stays 3. Callers pass a signed byte, so
        // reply bytes of 0x80 and above arrive negative and also pass through. Examples: 18 gives
        // 0, 22 or 50 give 99, 26 gives 5, and 0 gives -1.
        int mappedStatus = statusCode;
        switch (statusCode) {
            case 0:
                mappedStatus = -1;
                break;
            case 1:
                mappedStatus = 1;
                break;
            case 18:
                mappedStatus = 0;
                break;
            case 22:
            case 50:
                mappedStatus = 99;
                break;
            case 7:
                mappedStatus = 7;
                break;
            case 8:
                mappedStatus = 8;
                break;
            case 26:
                mappedStatus = 5;
                break;
        }
        return mappedStatus;
    }

    /**
     * Reopens the query gate, optionally notifies every listener, then stores the code in
     * printerStatus, PrinterUtils and PrinterManager.currentStatus. An exception from any step,
     * including a listener, is only logged, and the remaining steps are skipped.
     */
    public static void publishStatus(int statusCode, boolean notifyListeners) {
        try {
            com.bumptech.glide.SdkUtils.logD(TAG, "setCallBack==> " + statusCode);

            // Set first so the next loop cycle may query again even if a later step throws.
            canQuery = true;

            if (notifyListeners && listeners != null && listeners.size() > 0) {
                Set keySet = listeners.keySet();
                if (keySet != null && keySet.size() > 0) {
                    for (Long listenerId : (Set<Long>) keySet) {
                        PrinterStatusListener statusCallback =
                                (PrinterStatusListener) listeners.get(listenerId);
                        if (statusCallback != null) {
                            statusCallback.onStatusChanged(statusCode);
                        }
                    }
                }
            }

            synchronized (PrinterStatusThread.class) {
                printerStatus = statusCode;
            }

            PrinterUtils.setPrinterStatus(statusCode);

            ArrayList callbacks = CallbackRegistry.callbacks;
            synchronized (CallbackRegistry.class) {
                synchronized (CallbackRegistry.class) {
                }
            }

            synchronized (PrinterManager.class) {
                PrinterManager.currentStatus = statusCode;
            }

        } catch (Exception e) {
            Log.d(TAG, " setCallBack error  = " + e.getMessage());
            return;
        }
    }

    /**
     * Sends a three-byte status query with a four-byte response buffer. The reply goes to a
     * StatusCallback, and publish decides whether that callback's publishStatus notifies
     * listeners.
     */
    public final void requestStatus(boolean publish) {
        PrinterManager manager = PrinterManager.getInstance();
        byte[] response = new byte[4];
        PrinterManager.getInstance();
        byte[] command = new byte[]{16, 4, 2};
        manager.sendCommand(response, command, new StatusCallback(this, publish));
    }

    /**
     * Parses a reply in priority order: a 0x72 tag followed by a byte, then an exact idle reply,
     * then, by printer kind, mapStatusCode or PrinterManager.parseStatus on the last byte. The
     * result always ends in publishStatus without listener notification. An empty buffer skips
     * parsing and republishes the current status.
     */
    public final void onDataReceived(byte[] buffer) {
        try {
            com.bumptech.glide.SdkUtils.logD(TAG, "StatusThread 查询打印机状态或者 查询打印结果指令 getPrinterStatus --> \n接收到的指令==》 "
                    + Arrays.toString(buffer));

            if (buffer.length > 0) {
                int length = buffer.length;
                // Any other reply ends a run of idle replies.
                if (!Arrays.equals(buffer, this.idleBytes)) {
                    this.idleCount = 0;
                }

                int baseTagIdx = ByteUtils.indexOf(buffer, (byte) 0x72);

                if (baseTagIdx != -1 && buffer.length >= 2
                        && buffer.length > baseTagIdx + 1) {

                    // Example: {0x72, '4'} gives 5, {0x72, '0'} gives 0, and any other following
                    // byte gives 7.
                    byte statusByte = buffer[baseTagIdx + 1];
                    if (statusByte == '0') {
                        printerStatus = 0;
                    } else if (statusByte == '4') {
                        printerStatus = 5;
                    } else {
                        printerStatus = 7;
                    }
                    if (buffer[baseTagIdx + 1] == PrinterManager.statusFlag) {
                    }
                } else if (Arrays.equals(buffer, this.idleBytes)) {

                    com.bumptech.glide.SdkUtils.logD(TAG, " StatusThread getPrinterStatus values = " + buffer[0]
                            + " anInt:次数" + this.idleCount);

                    // The 51st consecutive idle reply reports -1 without listeners, clears the
                    // count and asks PrinterManager to reset the connection.
                    if (++this.idleCount > 50) {
                        publishStatus(-1, false);
                        this.idleCount = 0;
                        printerStatus = -1;

                        PrinterManager.getInstance().resetConnection();
                    }
                } else if (PrinterManager.getInstance().isRawStatusPrinter()) {
                    // --length reads the last byte of the reply; for example, a final byte of 18
                    // maps to 0.
                    printerStatus = mapStatusCode(buffer[--length]);
                } else {
                    int errorTag1 = ByteUtils.indexOf(buffer, (byte) 0x12);
                    int errorTag2 = ByteUtils.indexOf(buffer, (byte) 0x31);
                    byte statusByte = 0;

                    // If 0x12 or 0x31 appears anywhere in the reply, parseStatus receives 0
                    // instead of the last byte.
                    if (errorTag1 == -1 && errorTag2 == -1) {
                        statusByte = buffer[--length];
                    }

                    printerStatus = PrinterManager.getInstance().parseStatus(statusByte);

                }

                ArrayList callbacks = CallbackRegistry.callbacks;
                synchronized (CallbackRegistry.class) {
                    synchronized (CallbackRegistry.class) {
                    }
                }

                PrinterUtils.setPrinterStatus(printerStatus);

                com.bumptech.glide.SdkUtils.logD(TAG, "监听器是否是null statusstatusstatusstatus==>  "
                        + printerStatus + "    " + false);

                // PrinterUtils has already received 104 above. The value becomes 0 before
                // publishStatus stores it everywhere, PrinterUtils included.
                if (printerStatus == 104) {
                    printerStatus = 0;
                }
            }

            publishStatus(printerStatus, false);

            com.bumptech.glide.SdkUtils.logD(TAG, " StatusThread getPrinterStatus values = " + buffer[0]
                    + " printerStatus:" + printerStatus);
        } catch (Exception e) {
            com.bumptech.glide.SdkUtils.logD(TAG, "onDataReceived " + e.getMessage());
        }

    }

    @Override
    public final void run() {
        // Gives this thread a message queue. Looper.loop at the end blocks on that queue once the
        // polling loop has exited.
        Looper.prepare();

        while (this.running) {
            try {
                com.bumptech.glide.SdkUtils.logD(TAG, "IminPrintUtils------> PrinterStatusThread  "
                        + UsbPrinter.getInstance().printerReady
                        + "   " + printerStatus + "    是否存在打印数据=》 "
                        + (PrinterUtils.taskQueue.size() == 0
                        && listeners.size() == 0
                        && PrinterManager.pendingJobs.size() == 0));

                // Certain configured device models stop polling here, as do the Build.MODEL
                // prefixes below and printers that are neither direct-status nor polling. Each
                // break skips the sleep and goes straight to Looper.loop.
                if (!GlobalConfig.getDeviceModel().equals("D1") && !GlobalConfig.getDeviceModel().equals("D1-Pro") &&
                        !GlobalConfig.getDeviceModel().contains("Max") && !GlobalConfig.getDeviceModel().contains("MAX")) {

                    boolean isPrinterI23D = Build.MODEL.startsWith("I23D") ||
                            Build.MODEL.startsWith("I24D") || Build.MODEL.startsWith("I24T");

                    if (isPrinterI23D) {
                        break;
                    }

                    if (PrinterManager.getInstance().isDirectStatusPrinter()
                            || PrinterManager.getInstance().isPollingPrinter()) {

                        if (PrinterManager.getInstance().isDirectStatusPrinter()) {
                            StatusReader.refresh();

                            detectedStatus = StatusReader.getStatus();

                            // A usable reader value wins. Otherwise a query is sent only when
                            // there are no queued print tasks, listeners or pending jobs and no
                            // query is outstanding.
                            if (detectedStatus != -1 && detectedStatus != 99) {
                                printerStatus = detectedStatus;
                            } else if (PrinterUtils.taskQueue.size() == 0
                                    && listeners.size() == 0
                                    && PrinterManager.pendingJobs.size() == 0
                                    && canQuery) {

                                canQuery = false;
                                requestStatus(true);
                            }

                            // Published every cycle without notifying listeners, so PrinterUtils
                            // and PrinterManager stay current.
                            publishStatus(printerStatus, false);
                        } else if (!PrinterManager.getInstance().deviceModel.contains("Swift")) {

                            // Polling printers whose deviceModel lacks the checked name query only
                            // when fully idle. Their reply is published without listener
                            // notification.
                            if (PrinterUtils.taskQueue.size() == 0
                                    && listeners.size() == 0
                                    && PrinterManager.pendingJobs.size() == 0) {
                                com.bumptech.glide.SdkUtils.logI(TAG, "SPI 传入的参数===》: 正常情况下获取打印机状态 ");
                                if (canQuery) {
                                    canQuery = false;
                                    requestStatus(false);
                                }
                            }
                        }

                    } else {
                        break;
                    }


                } else {
                    break;
                }

                // While listeners are registered, a query is sent regardless of queued work, and
                // its reply notifies them.
                if (listeners != null && listeners.size() > 0) {
                    com.bumptech.glide.SdkUtils.logI(TAG, "SPI 传入的参数===》: 事务打印获取打印机状态 === " + canQuery);
                    if (canQuery) {
                        canQuery = false;
                        requestStatus(true);
                    }
                }

            } catch (Exception e) {
                com.bumptech.glide.SdkUtils.logD(TAG, "IminPrintUtils------> PrinterStatusThread e " + e.getMessage());
            }

            // Cycle period is 2 seconds for the listed models or for printers of neither kind, and
            // 1 second otherwise.
            if (GlobalConfig.getDeviceModel().equals("D1") || GlobalConfig.getDeviceModel().equals("D1-Pro")
                    || GlobalConfig.getDeviceModel().contains("Max") || GlobalConfig.getDeviceModel().contains("MAX") ||
                    (!PrinterManager.getInstance().isDirectStatusPrinter()
                            && !PrinterManager.getInstance().isPollingPrinter())) {

                SystemClock.sleep(2000L);
            } else {
                SystemClock.sleep(1000L);
            }
        }

        Looper.loop();
    }
}
