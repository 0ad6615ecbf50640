/*
 * Dispatches broadcasts according to kind, and each branch casts target to a different type
 * without checking, so kind and target must match. Kind 0 handles USB permission results, attach
 * and detach for a UsbPrinter, calling back into its connect, requestPrinter or close. Kind 1
 * passes an intent's "object" string to the callback held by an EventBridge. Any other kind
 * reports printer status to an EventCallback target.
 */
package usbprinter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import bridge.EventBridge;
import callback.EventCallback;
import com.bumptech.glide.SdkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class PrinterReceiver extends BroadcastReceiver {
    // 0: USB printer broadcasts, 1: forwarded event objects, otherwise: printer status broadcasts
    public final int kind;
    public final Object target;

    public PrinterReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                String action = intent.getAction();
                SdkUtils.logD("IminPrintUtils_UsbPrinter", "初始化打印机     usbPrinter 当前监听到的USB广播=====》    " + action);
                // Answer to the permission request made through UsbPrinter's PendingIntent;
                // handled while holding this receiver's monitor so two answers are processed one
                // at a time.
                if ("com.android.example.USB_PERMISSION".equals(action)) {
                    synchronized (this) {
                        UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");
                        // Granted: vendor and product ids are checked against separate lists, so
                        // any listed vendor with any listed product connects directly; any other
                        // device makes the printer rescan through requestPrinter, and a null
                        // device is ignored.
                        if (intent.getBooleanExtra("permission", false)) {
                            if (usbDevice != null) {
                                ArrayList vendorIds = new ArrayList();
                                vendorIds.add(1305);
                                vendorIds.add(1305);
                                vendorIds.add(1155);
                                vendorIds.add(10473);
                                vendorIds.add(14569);
                                if (vendorIds.contains(Integer.valueOf(usbDevice.getVendorId()))) {
                                    ArrayList productIds = new ArrayList();
                                    productIds.add(8211);
                                    productIds.add(8213);
                                    productIds.add(30016);
                                    productIds.add(653);
                                    productIds.add(4749);
                                    productIds.add(4750);
                                    if (productIds.contains(Integer.valueOf(usbDevice.getProductId()))) {
                                        ((UsbPrinter) this.target).connect(usbDevice);
                                    } else {
                                        ((UsbPrinter) this.target).requestPrinter();
                                    }
                                } else {
                                    ((UsbPrinter) this.target).requestPrinter();
                                }
                            }
                        } else {
                            // Denied: the first denial calls connect once more, which re-requests
                            // permission because it is still missing; clearing retryPending first
                            // means a second denial only logs.
                            UsbPrinter usbPrinter = (UsbPrinter) this.target;
                            if (usbPrinter.retryPending) {
                                usbPrinter.retryPending = false;
                                SdkUtils.logE("IminPrintUtils_UsbPrinter", "permission denied for accessory retry again!");
                                ((UsbPrinter) this.target).connect(usbDevice);
                            } else {
                                SdkUtils.logE("IminPrintUtils_UsbPrinter", "onReceive:Connect\t" + ((UsbPrinter) this.target).retryPending);
                            }
                        }
                    }
                    return;
                }
                // Attach reconnects directly only when both ids match the last device that
                // UsbPrinter.connect fully set up; any other device triggers a rescan, and a
                // missing device extra is ignored.
                if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");
                    if (usbDevice != null) {
                        if (usbDevice.getProductId() == UsbPrinter.lastProductId && usbDevice.getVendorId() == UsbPrinter.lastVendorId) {
                            ((UsbPrinter) this.target).connect(usbDevice);
                            return;
                        } else {
                            ((UsbPrinter) this.target).requestPrinter();
                            return;
                        }
                    }
                    return;
                }
                // Every action except detach ends here without effect, "accessory" included.
                if (!"android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                    if ("accessory".equals(action)) {
                        return;
                    }
                    return;
                } else {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");
                    // Only unplugging the printer last connected closes the connection; detaching
                    // other devices leaves it open.
                    if (usbDevice != null && usbDevice.getProductId() == UsbPrinter.lastProductId && usbDevice.getVendorId() == UsbPrinter.lastVendorId) {
                        ((UsbPrinter) this.target).close();
                        return;
                    }
                    return;
                }
            case 1:
                // getClass() throws NullPointerException when context or intent is null, so both
                // must be present before the callback is used.
                context.getClass();
                intent.getClass();
                // Without a registered callback the broadcast is dropped.
                EventCallback callback = ((EventBridge) this.target).eventCallback;
                if (callback != null) {
                    String stringExtra = intent.getStringExtra("object");
                    if (stringExtra == null) {
                        // A missing "object" extra is delivered as an empty JSON object so the
                        // callback always gets a string.
                        stringExtra = "{}";
                    }
                    callback.onEvent(stringExtra);
                    return;
                }
                return;
            default:
                EventCallback statusCallback = (EventCallback) this.target;
                // -1 stands for an absent "status" extra.
                int intExtra = intent.getIntExtra("status", -1);
                intent.getAction();
                // getAction() is dereferenced directly, so the intent must carry an action; the
                // status-change action delivers a map with "status" and action "printer_status",
                // any other action delivers just Boolean.TRUE.
                if (intent.getAction().equals("com.imin.printerservice.PRITER_STATUS_CHANGE")) {
                    HashMap event = new HashMap();
                    event.put("status", Integer.valueOf(intExtra));
                    event.put("action", "printer_status");
                    statusCallback.onEvent(event);
                    return;
                }
                statusCallback.onEvent(Boolean.TRUE);
                return;
        }
    }
}
