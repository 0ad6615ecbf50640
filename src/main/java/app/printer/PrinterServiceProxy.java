/*
 * Client-side binder stub for a remote printer service. Each public method packs its arguments
 * into a pooled Parcel and sends it over the binder in remote as a blocking transaction under its
 * own code. It then rethrows any exception the service reported and, for getters, unpacks one
 * result from the reply. The only state shared between calls is that binder, so remote must be set
 * before the first call; this class imposes no other call order. Every request starts with the
 * same interface descriptor, and all but obtainHandle then write an int id. The fields after that
 * must match, in order and type, what the service reads for that code.
 */
package app.printer;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import callback.PrinterCallback;
import callback.StatusCallback;
import model.BarcodeConfig;
import model.BarcodeItem;
import model.DataPacket;
import model.ImageOptions;
import model.PrintConfig;
import model.RasterOptions;

/**
 * Client-side proxy that turns each call into a numbered transaction on the remote printer service binder.
 */
public final class PrinterServiceProxy
implements NeoPrinterService {
    /**
     * Binder of the remote service: every transaction in this class goes through it, and asBinder
     * hands it out. If it is null when a method runs, the request parcel is still filled, then the
     * transact call throws NullPointerException and the finally block recycles both parcels.
     */
    public IBinder remote;

    /**
     * Returns the same binder the calls use, not this wrapper. Framework code that asks an
     * interface for its binder, for example to link to death or to write it into another parcel,
     * therefore reaches the remote service directly.
     */
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the id and a callback binder under transaction 3. removeListener sends the identical
     * layout under code 4, so the two calls differ on the wire only by their code. The call blocks
     * until the service has replied.
     */
    public final void addListener(int id, PrinterCallback callback) throws RemoteException {
        // Both parcels come from the platform pool. The finally block hands them back, so they are
        // returned even when transact or readException throws.
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The descriptor must be the first thing in the request, because an AIDL-style
            // receiver checks it with enforceInterface before reading any argument and fails the
            // call on a mismatch. Every method here writes the same string.
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            // Written as a strong binder, so the service process gets a live reference it can call
            // back into this process through. A null callback travels as a null binder.
            parcel.writeStrongBinder(callback);
            // Flag 0 makes this a two-way call: the thread waits here until the service has filled
            // reply. The code selects the remote method, so this number and the argument layout
            // above can only change together with the service.
            if (!this.remote.transact(3, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            // The reply begins with a status header. This reads it and rethrows on this thread any
            // exception the service wrote there. A method's result may only be read after this
            // step, because it sits behind that header.
            reply.readException();
            return;
        }
        finally {
            // The reply is released first, then the request. Neither parcel may be touched after
            // this point, because the pool can hand it to another caller.
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 59 carries the id, two strings in argument order and a trailing null binder.
     * Either string may be null, since writeString encodes null with its own marker that the
     * reader gets back as null.
     */
    public final void printTwoColumns(int id, String text, String secondText) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeString(secondText);
            // The layout for this code ends with a binder slot. Writing null keeps the field
            // sequence complete for the service's reads, and the service sees a null binder in
            // that position.
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(59, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Synchronous query through transaction 14. The int is read only after readException succeeds,
     * so a failure on the service side arrives as a thrown exception instead of a meaningless
     * number. setPrintDensity writes through a different code (63).
     */
    public final int getPrintDensity(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(14, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            int result = reply.readInt();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 24 carries only the id and a null binder slot. The method returns as soon as the
     * service's reply arrives, and that reply holds nothing beyond the exception header.
     */
    public final void initPrinter(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(24, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 116. The reply list is rebuilt by createStringArrayList into a new ArrayList of
     * Strings, or null if the service wrote a null list, that is a length of -1. The raw return
     * type hides the element type from callers.
     */
    public final ArrayList getPrinterInfoList(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(116, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            ArrayList<String> list = reply.createStringArrayList();
            return list;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 128 with the id and a callback binder. Nothing is read from the reply beyond the
     * exception header, so any thermal-head data can only reach the caller through the callback.
     * getThermalHeadInfo is the synchronous form.
     */
    public final void requestThermalHeadInfo(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(128, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 8 returns the service's int unchanged. This class attaches no meaning to the
     * value, so callers interpret it themselves.
     */
    public final int getPrinterStatus(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(8, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            int result = reply.readInt();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 25. The byte array goes as one length-prefixed block; writeByteArray writes a
     * length of -1 for a null array, so the service receives null rather than an empty array. A
     * large array counts against the binder transaction buffer, and if the buffer is exceeded,
     * transact throws TransactionTooLargeException, which is a RemoteException.
     */
    public final void sendRawData(int id, byte[] bytes) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeByteArray(bytes);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(25, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 123. readString returns null if the service wrote null, so callers should not
     * assume the returned String is non-null.
     */
    public final String getHardwareVersion(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(123, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            String result = reply.readString();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 79 with the id and one int. No range check is made on this side: any int,
     * negative ones included, is forwarded as given.
     */
    public final void setPrinterMode(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(79, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 111 with the id and a callback binder. Like every request* method here, it
     * returns with nothing read from the reply after the exception header.
     */
    public final void requestServiceVersion(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(111, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 78 with the id and one int. The matching getter, getPrintSpeed, uses its own
     * code (20), so the two are tied together only by the service.
     */
    public final void setPrintSpeed(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(78, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 5 carries the id and the callback. The reply carries only the exception header,
     * so a status result can only come through the callback, unlike getPrinterStatus, which reads
     * an int back synchronously.
     */
    public final void requestStatus(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(5, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 77 with the id and one int. getPaperType reads through code 12.
     */
    public final void setPaperType(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(77, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 7. The serial string is read after the exception check and may be null.
     * requestSerialNumber (15) is the callback form.
     */
    public final String getSerialNumber(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(7, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            String result = reply.readString();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 60 with the id and one int. The double-QR setters use codes 53, 54 and 60, all
     * with this same two-int layout.
     */
    public final void setDoubleQrCodeVersion(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(60, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 10 returns the string from the reply. requestFirmwareVersion instead hands a
     * callback to code 28 and returns nothing.
     */
    public final String getFirmwareVersion(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(10, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            String result = reply.readString();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 92. setLeftMargin (91) has the identical id-plus-int layout, so a code mix-up
     * would not be detectable on the wire: the value would simply be applied to the other setting.
     */
    public final void setRightMargin(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(92, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 9 returns a String that may be null. requestModelName (16) is the callback form.
     */
    public final String getModelName(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(9, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            String result = reply.readString();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 90 with the id and one int, forwarded unchanged.
     */
    public final void setCodePage(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(90, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * The only method here that writes no id. The request is the descriptor, the string and a null
     * binder for transaction 1, and the int read after the exception header is returned as is.
     */
    public final int obtainHandle(String text) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeString(text);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(1, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            int result = reply.readInt();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 94 with the id and one int.
     */
    public final void setInverse(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(94, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 142 sends a PrintConfig inline. There is no null branch as in the Bitmap
     * methods, so a null printConfig throws NullPointerException before anything is sent, and the
     * finally block still recycles both parcels.
     */
    public final void applyConfig(int id, PrintConfig printConfig) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            // The 1 is the non-null marker the receiver reads before a parcelable. writeToParcel
            // then appends the object's own fields, which the service must read back in the same
            // order.
            parcel.writeInt(1);
            printConfig.writeToParcel(parcel, 0);
            if (!this.remote.transact(142, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 93 with the id and one int.
     */
    public final void setTextRotation(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(93, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 139: the id, the string, then the BarcodeItem behind a non-null marker. A null
     * barcodeItem throws NullPointerException before transact runs.
     */
    public final void printBarcodeItem(int id, String text, BarcodeItem barcodeItem) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(1);
            barcodeItem.writeToParcel(parcel, 0);
            if (!this.remote.transact(139, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 91 with the id and one int, the counterpart of setRightMargin's code 92.
     */
    public final void setLeftMargin(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(91, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 141 carries an optional Bitmap and a required ImageOptions. The bitmap gets a
     * 1/0 presence marker, so null is accepted; imageOptions is written unconditionally, so null
     * there throws. Unlike the other bitmap calls, no binder slot follows.
     */
    public final void sendBitmapWithOptions141(int id, Bitmap bitmap, ImageOptions imageOptions) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            // Presence marker for a nullable parcelable: 1 followed by the bitmap's data, or a
            // lone 0 when bitmap is null. For example, with a null bitmap the request here is
            // descriptor, id, 0, then 1 and the ImageOptions fields. A large bitmap can exceed the
            // transaction buffer and make transact throw.
            if (bitmap != null) {
                parcel.writeInt(1);
                bitmap.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeInt(1);
            imageOptions.writeToParcel(parcel, 0);
            if (!this.remote.transact(141, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 95 with the id and one int.
     */
    public final void setInt95(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(95, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 140: the id and string, then the BarcodeConfig after a 1 marker. A null
     * barcodeConfig throws NullPointerException before sending.
     */
    public final void sendText(int id, String text, BarcodeConfig barcodeConfig) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(1);
            barcodeConfig.writeToParcel(parcel, 0);
            if (!this.remote.transact(140, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 89 with the id and one int.
     */
    public final void setCharacterSpacing(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(89, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 138: the id, the string, then the DataPacket inline after the 1 marker. sendText
     * and printBarcodeItem use the same shape, differing only in code and parcelable type.
     */
    public final void sendData(int id, String text, DataPacket dataPacket) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(1);
            dataPacket.writeToParcel(parcel, 0);
            if (!this.remote.transact(138, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 42 with the id and the boolean sent as an int.
     */
    public final void setUpsideDown(int id, boolean flag) throws RemoteException {
        // Booleans travel as ints. flagValue starts at 0 and becomes 1 only when flag is true, so
        // setUpsideDown(7, true) writes 7 then 1, and setUpsideDown(7, false) writes 7 then 0.
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(42, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 146 with the id and the callback binder; the reply holds only the exception
     * header.
     */
    public final void requestSpeed(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(146, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 41. The boolean is encoded as 1 or 0 in the same way as in setUpsideDown.
     */
    public final void setDoubleHeight(int id, boolean flag) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(41, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 157 with the id and the callback binder.
     */
    public final void requestWithCallback157(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(157, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 51 with four ints after the id, in argument order. The service tells them apart
     * only by position, so value1 to value4 must keep this order. setMargins (50) has the
     * identical layout.
     */
    public final void setPadding(int id, int value1, int value2, int value3, int value4) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeInt(value3);
            parcel.writeInt(value4);
            if (!this.remote.transact(51, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 137. The RasterOptions is written inline after the 1 marker, so a null value
     * throws NullPointerException before the call.
     */
    public final void applyRasterOptions(int id, RasterOptions rasterOptions) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(1);
            rasterOptions.writeToParcel(parcel, 0);
            if (!this.remote.transact(137, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 49 with the id and one int. setDoubleQrCodeErrorLevel sends the same layout to
     * code 54.
     */
    public final void setQrCodeErrorLevel(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(49, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 145 with the id and the callback. getPrintDensity (14) is the synchronous way to
     * read the density.
     */
    public final void requestDensity(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(145, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 52 with the id and one int.
     */
    public final void setQrCodeLeftMargin(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(52, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 156: the id, the bitmap behind its presence marker, two ints and a null binder.
     * With a null bitmap the request is id, 0, value1, value2, null binder: the bitmap field
     * shrinks to one int and the two ints follow directly.
     */
    public final void printImage(int id, Bitmap bitmap, int value1, int value2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (bitmap != null) {
                parcel.writeInt(1);
                bitmap.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(156, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 50 with four ints after the id, in argument order. The shape is the same as
     * setPadding; only the code differs.
     */
    public final void setMargins(int id, int value1, int value2, int value3, int value4) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeInt(value3);
            parcel.writeInt(value4);
            if (!this.remote.transact(50, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 143: the id, one int and a null binder slot.
     */
    public final void feedPaper(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(143, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 48 with two ints after the id, written in argument order.
     */
    public final void feedLines(int id, int value1, int value2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            if (!this.remote.transact(48, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 154: the id, the string, then the callback binder, so the service receives the
     * string together with a binder to call.
     */
    public final void requestByType(int id, String text, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(154, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 54 with the id and one int.
     */
    public final void setDoubleQrCodeErrorLevel(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(54, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 155 with the id and the callback. getPrinterMode (23) returns the mode
     * synchronously.
     */
    public final void requestPrinterMode(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(155, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 53 with the id and one int.
     */
    public final void setDoubleQrCodeSize(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(53, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 152 with the id and one int.
     */
    public final void setInt152(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(152, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 46 with the id and one int. The barcode setters use codes 44, 45 and 46, each
     * with this layout.
     */
    public final void setBarcodeTextPosition(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(46, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 121 with the id and one int.
     */
    public final void setInt121(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(121, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 43 with the id and the flag: true is sent as 1, false as 0.
     */
    public final void setPaperCheckEnabled(int id, boolean flag) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(43, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 28 with the id and a callback binder.
     */
    public final void requestFirmwareVersion(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            // The conditional yields the callback itself in both branches. A null callback is
            // therefore sent as a null binder, exactly as in the other request methods.
            parcel.writeStrongBinder(callback == null ? null : callback);
            if (!this.remote.transact(28, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 129. The parameters start with text, but the wire order is id, text, the four
     * ints and a null binder. The service reads in wire order, so the write calls must not be
     * reordered to follow the signature.
     */
    public final void printBarcode(String text, int id, int value1, int value2, int value3, int value4) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            // The id goes first even though it is the second parameter: every request that carries
            // an id writes it directly after the descriptor.
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeInt(value3);
            parcel.writeInt(value4);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(129, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 47 with the id and one int.
     */
    public final void setQrCodeSize(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(47, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 26 with the flag as 1 or 0.
     */
    public final void setBold(int id, boolean flag) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(26, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 36 with the id and one int.
     */
    public final void setLineSpacing(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(36, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 40 with two ints after the id, in argument order.
     */
    public final void setPageSize(int id, int value1, int value2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            if (!this.remote.transact(40, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 29. true becomes 1 and false becomes 0, as in the other boolean setters.
     */
    public final void setDoubleWidth(int id, boolean flag) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(29, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 37 with the id and one int.
     */
    public final void setTextWidth(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(37, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 45 with the id and one int.
     */
    public final void setBarcodeHeight(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(45, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 30: the id, the flag as 1 or 0, then the callback binder. It is the only
     * callback method here that also sends a flag, and the flag must come before the binder to
     * match the service's reads.
     */
    public final void requestSelfCheck(int id, boolean flag, PrinterCallback callback) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(30, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 132: the id, the text, five ints and a null binder. printQrCode (80) and
     * printPdf417 (133) have the same shape, so only the code tells the service which request this
     * is.
     */
    public final void printDoubleQrCode(int id, String text, int value1, int value2, int value3, int value4, int value5) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeInt(value3);
            parcel.writeInt(value4);
            parcel.writeInt(value5);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(132, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 44 with the id and one int.
     */
    public final void setBarcodeWidth(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(44, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 122 with the id and one int.
     */
    public final void setInt122(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(122, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 81. The signature puts text before id, but the wire carries the id, then the
     * text, the int and a null binder.
     */
    public final void printTextWithSpacing(String text, int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(81, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 159 with the flag as 1 or 0.
     */
    public final void setFlag159(int id, boolean flag) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(159, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 125 returns a String, possibly null. requestServiceVersion (111) is the callback
     * form.
     */
    public final String getServiceVersion(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(125, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            String result = reply.readString();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 82: the id, the text, two ints and a null binder. As in printTextWithSpacing,
     * the id goes ahead of the text despite the parameter order.
     */
    public final void printTextWithFont(String text, int id, int value1, int value2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(82, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 85 with the id and one int.
     */
    public final void setUnderline(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(85, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 126 returns a possibly null String. It is the synchronous counterpart of
     * requestThermalHeadInfo (128).
     */
    public final String getThermalHeadInfo(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(126, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            String result = reply.readString();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 80: the id, the text, five ints in argument order and a null binder.
     */
    public final void printQrCode(int id, String text, int value1, int value2, int value3, int value4, int value5) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeInt(value3);
            parcel.writeInt(value4);
            parcel.writeInt(value5);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(80, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 17 with the id and one int.
     */
    public final void setTypeface(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(17, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 22. The service answers with an int, which is turned into a boolean below.
     */
    public final boolean isPrinterReady(int id) throws RemoteException {
        boolean result = false;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(22, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            int value = reply.readInt();
            // Any nonzero value counts as ready: a reply of 1, 2 or -1 returns true, and only 0
            // leaves result false.
            if (value != 0) {
                result = true;
            }
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 71: the id, the bitmap behind its presence marker, and a null binder. The
     * parameter order is bitmap then id, but the wire carries the id first.
     */
    public final void printBitmap(Bitmap bitmap, int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (bitmap != null) {
                parcel.writeInt(1);
                bitmap.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(71, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 161: the id, two strings in argument order, then a StatusCallback as the binder.
     * It goes through writeStrongBinder just as the PrinterCallback arguments do.
     */
    public final void sendPairWithCallback(int id, String text, String secondText, StatusCallback statusCallback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeString(secondText);
            parcel.writeStrongBinder(statusCallback);
            if (!this.remote.transact(161, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 124 returns the service's string list, or null if the service wrote a null list.
     */
    public final ArrayList getUsbDeviceList(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(124, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            ArrayList<String> list = reply.createStringArrayList();
            return list;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 102 with the same layout as printBitmap (id, bitmap marker, null binder); only
     * the code differs.
     */
    public final void sendBitmap102(Bitmap bitmap, int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (bitmap != null) {
                parcel.writeInt(1);
                bitmap.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(102, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 162: the id, the string, a string list and a StatusCallback. writeStringList
     * writes -1 for a null list and otherwise the count followed by each element. Because the List
     * is raw, a non-String element fails with ClassCastException while the request is being
     * written, before transact.
     */
    public final void sendListWithCallback(int id, String text, List list, StatusCallback statusCallback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeStringList(list);
            parcel.writeStrongBinder(statusCallback);
            if (!this.remote.transact(162, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 56 returns the service's string list, or null.
     */
    public final ArrayList getFontList(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(56, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            ArrayList<String> list = reply.createStringArrayList();
            return list;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 103: the id, the bitmap behind its marker, the int and a null binder. As with
     * the other bitmap calls, the id is sent ahead of the bitmap.
     */
    public final void sendBitmap103(Bitmap bitmap, int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (bitmap != null) {
                parcel.writeInt(1);
                bitmap.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeInt(value);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(103, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 11 with the id and one int.
     */
    public final void setAlignment(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(11, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 55 returns the service's string list, or null if the service wrote a null list.
     */
    public final ArrayList getDeviceList(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(55, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            ArrayList<String> list = reply.createStringArrayList();
            return list;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 72. The layout is the same as sendBitmap103 (id, bitmap marker, int, null
     * binder), so the code alone distinguishes the two.
     */
    public final void printBitmapAligned(Bitmap bitmap, int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (bitmap != null) {
                parcel.writeInt(1);
                bitmap.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeInt(value);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(72, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 120 with the id and one int.
     */
    public final void setInt120(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(120, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 23 returns the service's int unchanged. setPrinterMode writes through code 79.
     */
    public final int getPrinterMode(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(23, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            int result = reply.readInt();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 76: the id, a string array, three int arrays and a null binder. Each array is
     * length-prefixed, with -1 for null. Lengths are not checked against each other, so three
     * texts with two-element int arrays are sent exactly as given.
     */
    public final void printColumnsString(int id, String[] texts, int[] ints1, int[] ints2, int[] ints3) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStringArray(texts);
            parcel.writeIntArray(ints1);
            parcel.writeIntArray(ints2);
            parcel.writeIntArray(ints3);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(76, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 19 with the id and one int.
     */
    public final void setTextStyle(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(19, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 16 with the id and the callback binder.
     */
    public final void requestModelName(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(16, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 75 with the same array layout as printColumnsString (76); only the code differs.
     */
    public final void printColumnsText(int id, String[] texts, int[] ints1, int[] ints2, int[] ints3) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStringArray(texts);
            parcel.writeIntArray(ints1);
            parcel.writeIntArray(ints2);
            parcel.writeIntArray(ints3);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(75, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 13 with the id and one int.
     */
    public final void setTextSize(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(13, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 12 returns the service's int unchanged.
     */
    public final int getPaperType(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(12, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            int result = reply.readInt();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 133: the id, the text, five ints and a null binder, the same shape as
     * printQrCode.
     */
    public final void printPdf417(int id, String text, int value1, int value2, int value3, int value4, int value5) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeInt(value3);
            parcel.writeInt(value4);
            parcel.writeInt(value5);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(133, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 84 with the id and one int.
     */
    public final void cutPaper(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(84, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 115 returns the service's string list, or null.
     */
    public final ArrayList getSupportedPaperList(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(115, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            ArrayList<String> list = reply.createStringArrayList();
            return list;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 96: the id, two strings and a null binder, the same layout as printTwoColumns
     * (59).
     */
    public final void setProperty(int id, String text, String secondText) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeString(secondText);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(96, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 83 with the id and one int.
     */
    public final void setColumnWidth(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(83, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 6 with the id and the callback binder.
     */
    public final void requestPaperStatus(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(6, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 131. The wire order is id, text, two ints, null binder, which differs from the
     * parameter order text, id.
     */
    public final void printQrCodeSimple(String text, int id, int value1, int value2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(131, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 68 with the flag as 1 or 0.
     */
    public final void setFlag68(int id, boolean flag) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(68, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 104 with the id and the callback. getHardwareVersion (123) is the synchronous
     * form.
     */
    public final void requestHardwareVersion(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(104, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 73. writeTypedList writes the count, or -1 for a null list, then each element's
     * own fields. The elements must therefore be Parcelable, and because the list is raw, that
     * requirement is only checked at runtime while writing.
     */
    public final void sendList73(int id, ArrayList list) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeTypedList(list);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(73, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 67. The value is written as a float, so the service must read a float at this
     * position; reading an int would get the raw bits instead.
     */
    public final void setCharScale(int id, float value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeFloat(value);
            if (!this.remote.transact(67, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 163: the id, the string and a StatusCallback binder.
     */
    public final void sendTextWithCallback(int id, String text, StatusCallback statusCallback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeStrongBinder(statusCallback);
            if (!this.remote.transact(163, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 74. The list is written before the int although value comes first among the
     * parameters. For a one-element list with value 5, the request is id, count 1, that element,
     * 5, then a null binder.
     */
    public final void sendList74(int id, int value, ArrayList list) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            // This order is what the service reads. Swapping these two writes would make it take
            // the list count as value.
            parcel.writeTypedList(list);
            parcel.writeInt(value);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(74, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 66 with the id and a float, like setCharScale.
     */
    public final void setLineScale(int id, float value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeFloat(value);
            if (!this.remote.transact(66, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 164 sends the id and the string and returns the reply's string list, or null if
     * the service wrote a null list.
     */
    public final ArrayList queryList(int id, String text) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            if (!this.remote.transact(164, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            ArrayList<String> list = reply.createStringArrayList();
            return list;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 130: the id, the text, seven ints in argument order and a null binder. This is
     * the longest fixed layout here, so a dropped or swapped int shifts every later field the
     * service reads.
     */
    public final void printTwoDimensionalCode(int id, String text, int value1, int value2, int value3, int value4, int value5, int value6, int value7) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeInt(value3);
            parcel.writeInt(value4);
            parcel.writeInt(value5);
            parcel.writeInt(value6);
            parcel.writeInt(value7);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(130, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 62 with the id and one int.
     */
    public final void setPageWidth(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(62, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 165 sends the id and the string and returns the reply's string, which may be
     * null.
     */
    public final String queryValue(int id, String text) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            if (!this.remote.transact(165, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            String result = reply.readString();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 86. The wire order is id, text, three ints, null binder, although the text comes
     * first among the parameters.
     */
    public final void printBarcodeSimple(String text, int id, int value1, int value2, int value3) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value1);
            parcel.writeInt(value2);
            parcel.writeInt(value3);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(86, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 64 with the flag as 1 or 0. isBufferEnabled reads through code 119.
     */
    public final void setBufferEnabled(int id, boolean flag) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(64, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 110 with the id and the callback binder.
     */
    public final void setPrintCallback(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(110, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 87: the id, the text and a null binder, the same layout as printText (57) and
     * printTextLine (69).
     */
    public final void sendText87(int id, String text) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(87, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 63 with the id and one int; getPrintDensity reads through code 14.
     */
    public final void setPrintDensity(int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeInt(value);
            if (!this.remote.transact(63, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 4 with the id and the callback binder, the same layout addListener sends under
     * code 3.
     */
    public final void removeListener(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(4, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 88. The id is sent ahead of the text, then the int and a null binder.
     */
    public final void printTextWrapped(String text, int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(88, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 61 sends the id and the string with no binder slot after them. The layout ends
     * at the string, unlike most text calls.
     */
    public final void setFontPath(int id, String text) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            if (!this.remote.transact(61, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 15 with the id and the callback; getSerialNumber (7) is the synchronous form.
     */
    public final void requestSerialNumber(int id, PrinterCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeStrongBinder(callback);
            if (!this.remote.transact(15, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 57: the id, the text and a null binder slot.
     */
    public final void printText(int id, String text) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(57, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 65 with the flag as 1 or 0.
     */
    public final void setFlag65(int id, boolean flag) throws RemoteException {
        int flagValue = 0;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (flag) {
                flagValue = 1;
            }
            parcel.writeInt(flagValue);
            if (!this.remote.transact(65, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 20 returns the service's int unchanged; setPrintSpeed writes through code 78.
     */
    public final int getPrintSpeed(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(20, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            int result = reply.readInt();
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 69: the id, the text and a null binder, the same layout as printText.
     */
    public final void printTextLine(int id, String text) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(69, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 119. As in isPrinterReady, any nonzero int returns true and 0 returns false.
     */
    public final boolean isBufferEnabled(int id) throws RemoteException {
        boolean result = false;
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(119, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            int value = reply.readInt();
            if (value != 0) {
                result = true;
            }
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 117 returns the service's string list, or null.
     */
    public final ArrayList getCommandList(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(117, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            ArrayList<String> list = reply.createStringArrayList();
            return list;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 70. The wire order is id, text, int, null binder, which differs from the
     * parameter order text, id.
     */
    public final void printTextWithStyle(String text, int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(70, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 118 returns the service's string list, or null if the service wrote a null list.
     */
    public final ArrayList getStatusList(int id) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            if (!this.remote.transact(118, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            ArrayList<String> list = reply.createStringArrayList();
            return list;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 58: the id, the text, the int and a null binder, the same shape as
     * printTextWithStyle under a different code.
     */
    public final void printTextWithAlign(String text, int id, int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.imin.printer.INeoPrinterService");
            parcel.writeInt(id);
            parcel.writeString(text);
            parcel.writeInt(value);
            parcel.writeStrongBinder(null);
            if (!this.remote.transact(58, parcel, reply, 0)) {
                int code = ResultCodes.code;
            }
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }
}
