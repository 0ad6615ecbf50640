// Stand-in for a USB receipt printer (a device this host lacks), as a Robolectric shadow of
// UsbDeviceConnection: it keeps every byte sent OUT, in order, with the length of each transfer,
// and answers every IN transfer with the reply set in `reply` (a printer repeating its status).
// plugIn lists such a printer in Robolectric's UsbManager.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UsbDeviceConnection.class)
public class UsbPrinterStandIn {
    public static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    public static final List<Integer> transfers = new ArrayList<>();
    public static volatile byte[] reply = new byte[0];

    public static synchronized void reset() {
        received.reset();
        transfers.clear();
        reply = new byte[0];
    }

    public static synchronized byte[] receivedBytes() {
        return received.toByteArray();
    }

    /**
     * Lists a device that declares its class per interface and has a printer-class interface with
     * bulk OUT and IN endpoints, with or without permission.
     */
    public static UsbDevice plugIn(Context context, int vendorId, int productId, boolean permission) {
        return plugIn(context, vendorId, productId, "Receipt Printer", permission);
    }

    public static UsbDevice plugIn(Context context, int vendorId, int productId, String productName, boolean permission) {
        UsbInterface printer = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printer.setEndpoints(new Parcelable[]{new UsbEndpoint(0x01, 2, 64, 0), new UsbEndpoint(0x81, 2, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 50);
        configuration.setInterfaces(new Parcelable[]{printer});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, productId,
                UsbConstants.USB_CLASS_PER_INTERFACE, 0, 0, "Stand-in", productName, "1.0",
                new UsbConfiguration[]{configuration}, "S1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "S1";
                    }
                });
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, permission);
        return device;
    }

    @Implementation
    protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
        return true;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface usbInterface) {
        return true;
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
            byte[] answer = reply;
            int count = Math.min(length, answer.length);
            System.arraycopy(answer, 0, buffer, offset, count);
            // Unlike Android, which waits up to timeout milliseconds on an IN endpoint, this
            // answers at once. An empty reply gives -1, as a failed transfer does on Android.
            return count > 0 ? count : -1;
        }
        synchronized (UsbPrinterStandIn.class) {
            received.write(buffer, offset, length);
            transfers.add(length);
        }
        return length;
    }
}
