/*
 * Manages one USB printer connection through a lazily built singleton. The constructor registers a
 * kind-0 PrinterReceiver; requestPrinter picks an attached device and either connects or asks for
 * permission, whose answer reaches the receiver and calls connect or requestPrinter again. connect
 * claims the printer interface, chooses bulk IN and OUT endpoints, stores the device's ids and
 * names in static fields and sets printerReady. writeData and readData move bytes over those
 * endpoints; write failures and close clear printerReady so the next requestPrinter scans again.
 */
package usbprinter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.bumptech.glide.SdkUtils;
import com.bumptech.glide.SdkWriter;

import printer3.PrinterConfig;
import printer3.PrinterUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public final class UsbPrinter{
    public static volatile UsbPrinter instance;
    /**
     * Ids of the last device connect finished with both endpoints; they stay 0 until the first
     * success and are compared by the receiver's attach and detach branches.
     */
    public static volatile int lastProductId;
    public static volatile int lastVendorId;
    public final PrinterReceiver usbReceiver = new PrinterReceiver(0, this);
    /**
     * Names of that same device; while empty, the model checks' "58" and "80" tests cannot match.
     */
    public static String productName = "";
    public static String manufacturerName = "";
    public boolean connected;
    public PendingIntent permissionIntent;
    /**
     * Set only when connect finds both endpoints; close and any failed write clear it, and
     * requestPrinter skips scanning while it is true.
     */
    public boolean printerReady = false;
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    public UsbManager usbManager;
    public final Context context;
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;
    /**
     * Allows one retry after a denied permission or a failed interface claim; both paths set it to
     * false before retrying, so a later failure only logs.
     */
    public boolean retryPending = true;
    public byte[] buffer = new byte[4096];
    /**
     * Set while one reader owns the IN endpoint; others wait on this object until it is cleared.
     */
    public boolean reading;

    static {
        new Vector<>();
    }

    public UsbPrinter(Context context) {
        this.context = context;
        // The usb service comes from the given context, while the PendingIntent and receiver
        // registration use SdkWriter's app context, which must exist before construction.
        usbManager = (UsbManager) context.getSystemService("usb");
        Context appContext = SdkWriter.app.appContext;
        try {
            // From Android 12 (S) a PendingIntent must state its mutability, so IMMUTABLE is
            // added; UPDATE_CURRENT keeps one intent for request code 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                permissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
            }
            IntentFilter intentFilter = new IntentFilter("com.android.example.USB_PERMISSION");
            intentFilter.addAction("com.android.example.USB_PERMISSION");
            intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
            intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
            SdkWriter.app.appContext.registerReceiver(this.usbReceiver, intentFilter);
        } catch (Exception e) {
            SdkUtils.logE("IminPrintUtils_UsbPrinter", "error" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * True when the last connected device matches one of the listed id pairs, the 1305/8211 pair
     * also needing its manufacturer string, and its product name contains "58"; the two tests
     * differ only in accepting product 4749 or 4750.
     */
    public static boolean isModel58() {
        if ((lastProductId == 4749 && lastVendorId == 14569) || ((lastProductId == 8211 && lastVendorId == 1305) && manufacturerName.contains("iMin Technology"))) {
            if (productName.contains("58")) {
                return true;
            }
        }
        if ((lastProductId == 4750 && lastVendorId == 14569) || ((lastProductId == 8211 && lastVendorId == 1305) && manufacturerName.contains("iMin Technology"))) {
            if (productName.contains("58")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same id checks as isModel58 but looks for "80": product 4750, vendor 14569 and name "P 80"
     * return true, which makes connect set paperWidth to 576.
     */
    public static boolean isModel80() {
        if ((lastProductId == 4750 && lastVendorId == 14569) || ((lastProductId == 8211 && lastVendorId == 1305) && manufacturerName.contains("iMin Technology"))) {
            if (productName.contains("80")) {
                return true;
            }
        }
        if ((lastProductId == 4749 && lastVendorId == 14569) || ((lastProductId == 8211 && lastVendorId == 1305) && manufacturerName.contains("iMin Technology"))) {
            if (productName.contains("80")) {
                return true;
            }
        }
        return false;
    }

    public static UsbPrinter getInstance() {
        // Double-checked lazy creation; instance is volatile, so no caller sees a printer that is
        // still being built.
        if (instance == null) {
            synchronized (UsbPrinter.class) {
                if (instance == null) {
                    // Built on SdkWriter's app context, so that context must be set before the
                    // first call.
                    instance = new UsbPrinter(SdkWriter.app.appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Reads from the IN endpoint into the caller's array with a 5000 ms timeout; synchronized so
     * reads do not overlap. Needs a connection and both endpoints, otherwise -1.
     */
    public final synchronized int readData(byte[] data) {
        this.buffer = new byte[4096];
        UsbDeviceConnection usbDeviceConnection = this.connection;
        if (usbDeviceConnection != null && this.inEndpoint != null && this.outEndpoint != null) {
            int bulkTransfer = 0;
            try {
                // A negative count from bulkTransfer (error or timeout) is returned unchanged; an
                // exception leaves the result at 0.
                bulkTransfer = usbDeviceConnection.bulkTransfer(this.inEndpoint, data, data.length, 5000);
                if (bulkTransfer > 0) {
                    SdkUtils.logD("IminPrintUtils_UsbPrinter", "------>返回值 状态返回 ====》  " + Arrays.toString(Arrays.copyOf(data, bulkTransfer)) + "   ,len==>  " + bulkTransfer);
                } else {
                    SdkUtils.logD("IminPrintUtils_UsbPrinter", " no data ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bulkTransfer;
        }
        return -1;
    }

    /**
     * Guards writeBytes: a missing connection or endpoint clears printerReady and returns -1,
     * empty data returns -1 without touching readiness; length is passed on as the number of bytes
     * to send.
     */
    public final int writeData(int length, byte[] data) {
        SdkUtils.logBytes("USB_print_", data);
        if (this.connection == null || this.inEndpoint == null || this.outEndpoint == null) {
            SdkUtils.logD("IminPrintUtils_UsbPrinter", "connection is null");
            this.printerReady = false;
            return -1;
        }
        if (data.length <= 0) {
            SdkUtils.logD("IminPrintUtils_UsbPrinter", "no data");
            return -1;
        }
        return writeBytes(length, data);
    }

    /**
     * Releases the interface and closes the connection only when both are set, but always clears
     * all handles and printerReady so writes fail fast and requestPrinter will scan again.
     */
    public final void close() {
        SdkUtils.logI("IminPrintUtils_UsbPrinter", "close Printer");
        if (this.connection != null && this.usbInterface != null) {
            this.connection.releaseInterface(this.usbInterface);
            this.connection.close();
        }
        this.printerReady = false;
        this.usbInterface = null;
        this.connection = null;
        this.inEndpoint = null;
        this.outEndpoint = null;
    }

    /**
     * With permission, rebuilds the connection from scratch; without it, asks UsbManager for
     * permission and the answer later reaches the receiver's USB_PERMISSION branch.
     */
    public final void connect(UsbDevice usbDevice) {
        int sdkInt;
        try {
            if (this.usbManager.hasPermission(usbDevice)) {
                SdkUtils.logI("IminPrintUtils_UsbPrinter", "connectUsbPrinting");
                // A connection left from before is closed and its endpoints cleared first.
                close();
                int interfaceCount = usbDevice.getInterfaceCount();
                UsbInterface usbInterface = null;
                // Stops at the first interface of the printer class; if none matches, usbInterface
                // ends as the last interface, or null when there are none.
                for (int index = 0; index < interfaceCount && (usbInterface = usbDevice.getInterface(index)).getInterfaceClass() != UsbConstants.USB_CLASS_PRINTER; index++) {
                }
                if (usbInterface != null) {
                    this.usbInterface = usbInterface;
                    // openDevice can return null, leaving connection null and no endpoints, so the
                    // check below reports failure.
                    UsbDeviceConnection openDevice = this.usbManager.openDevice(usbDevice);
                    this.connection = openDevice;
                    if (openDevice != null) {
                        // Passing true lets Android detach a kernel driver that holds the
                        // interface before claiming it.
                        if (openDevice.claimInterface(this.usbInterface, true)) {
                            for (int endpointIndex = 0; endpointIndex < this.usbInterface.getEndpointCount(); endpointIndex++) {
                                UsbEndpoint endpoint = this.usbInterface.getEndpoint(endpointIndex);
                                // Only bulk endpoints count; the out direction is host-to-device,
                                // anything else is taken as in. With several bulk endpoints, the last of
                                // each direction wins.
                                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                                        this.outEndpoint = endpoint;
                                    } else {
                                        this.inEndpoint = endpoint;
                                    }
                                }
                            }
                        } else {
                            SdkUtils.logE("IminPrintUtils_UsbPrinter", "claimInterface error");
                            // Claim failure: the first time rescans through requestPrinter,
                            // afterwards only logs.
                            if (this.retryPending) {
                                this.retryPending = false;
                                SdkUtils.logE("IminPrintUtils_UsbPrinter", "permission denied for accessory retry again!");
                                requestPrinter();
                            } else {
                                SdkUtils.logE("IminPrintUtils_UsbPrinter", "onReceive:Connect\t" + this.retryPending);
                                SdkUtils.logI("IminPrintUtils_UsbPrinter", "initPrinter init fail");
                            }
                        }
                    } else {
                        SdkUtils.logI("IminPrintUtils_UsbPrinter", "connection is null ");
                    }
                }
                // Success needs both endpoints; only then are the device's ids and names stored
                // for the attach, detach and model checks, and an 80 mm printer's paper width set.
                if (this.inEndpoint != null && this.outEndpoint != null) {
                    lastProductId = usbDevice.getProductId();
                    lastVendorId = usbDevice.getVendorId();
                    productName = usbDevice.getProductName();
                    manufacturerName = usbDevice.getManufacturerName();
                    if (isModel80()) {
                        // Writes the shared PrinterUtils width for 80 models only; other models
                        // keep whatever width was set before.
                        PrinterUtils.paperWidth = 576;
                    }
                    this.printerReady = true;
                    SdkUtils.logI("IminPrintUtils_UsbPrinter", "initPrinter init success");
                    return;
                }
                SdkUtils.logI("IminPrintUtils_UsbPrinter", "initPrinter init fail");
                return;
            }
            // Reached only when permission is missing; the version is read here so the request
            // below can pick the right PendingIntent flags.
            sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            SdkUtils.logI("IminPrintUtils_UsbPrinter", "connectUsbPrinter Exception " + e.getMessage());
            return;
        }
        // Rebuilds the PendingIntent with the same flags rule as the constructor (31 is Android
        // 12) and requests permission; connection resumes when the answer broadcast arrives.
        Context appContext = SdkWriter.app.appContext;
        try {
            if (sdkInt >= 31) {
                this.permissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                this.permissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
            }
            this.usbManager.requestPermission(usbDevice, this.permissionIntent);
            SdkUtils.logI("IminPrintUtils_UsbPrinter", "connectUsbPrinter: requestPermission");
        } catch (Exception e) {
            SdkUtils.logI("IminPrintUtils_UsbPrinter", "connectUsbPrinter Exception " + e.getMessage());
        }
    }

    /**
     * Sends length bytes from data with timeout 0, which waits without limit; below 16384 bytes
     * one transfer is made, larger writes go in 16384-byte chunks copied into a scratch array.
     */
    public final int writeBytes(int length, byte[] data) {
        SdkUtils.logD("IminPrintUtils_UsbPrinter", "writeUsbPort > datBuf ===> " + length);
        int result = -1;
        try {
            if (length >= 16384) {
                byte[] chunk = new byte[16384];
                int offset = 0;
                while (offset < length) {
                    int chunkLength = 16384;
                    // Example: length 40000 sends 16384, 16384, then 40000 - 32768 = 7232 bytes;
                    // offset moves by the count actually sent, so a short transfer resumes where
                    // it stopped.
                    if (offset + 16384 > length) {
                        chunkLength = length - offset;
                    }
                    System.arraycopy(data, offset, chunk, 0, chunkLength);
                    int bulkTransfer = this.connection.bulkTransfer(this.outEndpoint, chunk, chunkLength, 0);
                    SdkUtils.logD("IminPrintUtils_UsbPrinter", "writeUsbPort > actual_length===> " + bulkTransfer);
                    if (bulkTransfer < 0) {
                        // a failed chunk makes the whole write report -1
                        offset = -1;
                        break;
                    }
                    offset += bulkTransfer;
                }
                // Total bytes sent, or -1 after a failed chunk.
                result = offset;
            } else {
                // One transfer; its count or negative error code is the result.
                int bulkTransfer = this.connection.bulkTransfer(this.outEndpoint, data, length, 0);
                SdkUtils.logD("IminPrintUtils_UsbPrinter", "writeUsbPort > offset ===> " + bulkTransfer + "    " + (this.connection == null));
                result = bulkTransfer;
            }
        } catch (Exception e) {
            // An exception leaves result at -1.
            SdkUtils.logD("IminPrintUtils_UsbPrinter", "writeUsbPort Exception===> " + e.getMessage());
        }
        SdkUtils.logD("IminPrintUtils_UsbPrinter", "writeUsbPort > offset 2===> " + result);
        if (result < 0) {
            // Any negative result marks the printer not ready so the next requestPrinter
            // reconnects.
            this.printerReady = false;
        }
        return result;
    }

    /**
     * Does nothing while printerReady; otherwise walks attached devices in map order, takes the
     * first eligible one and connects at once when permission exists, or requests it and lets the
     * receiver connect later.
     */
    public final void requestPrinter() {
        SdkUtils.logD("IminPrintUtils_UsbPrinter", "初始化打印机     usbPrinter     ");
        if (!this.printerReady) {
            usbManager = (UsbManager) SdkWriter.app.appContext.getSystemService("usb");
            usbManager = (UsbManager) SdkWriter.app.appContext.getSystemService("usb");
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            UsbDevice usbDevice = null;
            if (!deviceList.isEmpty()) {
                Iterator<UsbDevice> it = deviceList.values().iterator();
                while (it.hasNext()) {
                    UsbDevice candidate = it.next();
                    // Two id pairs end the scan at once and mark the printer not ready, even if an
                    // eligible device would come later in the map.
                    if ((candidate.getVendorId() != 1504 || candidate.getProductId() != 5889) && (candidate.getVendorId() != 44953 || candidate.getProductId() != 32771)) {
                        // isNewModel accepts only the listed id pairs; otherwise those pairs are
                        // skipped and the first other device of printer class is taken.
                        if (PrinterConfig.getInstance().isNewModel) {
                            // For example vendor 10473 with product 653 is taken here, while
                            // vendor 10473 with product 4749 is passed over.
                            if ((candidate.getVendorId() == 1305 && candidate.getProductId() == 8211) || ((candidate.getVendorId() == 1305 && candidate.getProductId() == 8213) || ((candidate.getVendorId() == 1155 && candidate.getProductId() == 30016) || ((candidate.getVendorId() == 10473 && candidate.getProductId() == 653) || ((candidate.getVendorId() == 14569 && candidate.getProductId() == 4749) || (candidate.getVendorId() == 14569 && candidate.getProductId() == 4750)))))) {
                                usbDevice = candidate;
                                break;
                            }
                        } else {
                            // the known printers are skipped here; any other printer-class device is taken
                            if (candidate.getVendorId() == 1305 && candidate.getProductId() == 8211) {
                                continue;
                            }
                            if (candidate.getVendorId() == 1305 && candidate.getProductId() == 8213) {
                                continue;
                            }
                            if (candidate.getVendorId() == 1155 && candidate.getProductId() == 30016) {
                                continue;
                            }
                            if (candidate.getVendorId() == 10473 && candidate.getProductId() == 653) {
                                continue;
                            }
                            if (candidate.getVendorId() == 14569 && candidate.getProductId() == 4749) {
                                continue;
                            }
                            if (candidate.getVendorId() == 14569 && candidate.getProductId() == 4750) {
                                continue;
                            }
                            // a printer declares the printer class on the device or on one of its interfaces
                            boolean printerClass = candidate.getDeviceClass() == UsbConstants.USB_CLASS_PRINTER;
                            for (int index = 0; index < candidate.getInterfaceCount(); index++) {
                                printerClass |= candidate.getInterface(index).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER;
                            }
                            if (printerClass) {
                                usbDevice = candidate;
                                break;
                            }
                        }
                    } else {
                        SdkUtils.logI("IminPrintUtils_UsbPrinter", "initPrinter init fail");
                        this.printerReady = false;
                        break;
                    }
                }
            } else {
                SdkUtils.logI("IminPrintUtils_UsbPrinter", "Cannot find any printer  deviceCollect ------- " + deviceList.isEmpty());
                SdkUtils.logI("IminPrintUtils_UsbPrinter", "initPrinter init fail");
                this.printerReady = false;
            }
            // A device without permission gets a request and the method returns; connection then
            // happens when the granted broadcast reaches the receiver.
            if (usbDevice != null) {
                if (!usbManager.hasPermission(usbDevice)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        this.permissionIntent = PendingIntent.getBroadcast(SdkWriter.app.appContext, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        this.permissionIntent = PendingIntent.getBroadcast(SdkWriter.app.appContext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
                    }
                    this.usbManager.requestPermission(usbDevice, this.permissionIntent);
                    return;
                }
                connect(usbDevice);
                return;
            }
            // No eligible device: printerReady stays false, so the next call scans again.
            SdkUtils.logI("IminPrintUtils_UsbPrinter", "initPrinter init fail");
            SdkUtils.logE("IminPrintUtils_UsbPrinter", "no printer");
            return;
        }
        // Already connected; no scan is made.
        SdkUtils.logI("IminPrintUtils_UsbPrinter", "Printer is opened");
    }
}
