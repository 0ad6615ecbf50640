/*
 * Receives the printer service's answer over Binder. onTransact unpacks FIRST_CALL_TRANSACTION
 * into an int and a string and passes them to the subclass's onResult, and leaves other codes to
 * Binder. The descriptor given at construction is attached, then enforced on each call, so
 * StatusCallback reuses this dispatch under its own name.
 */
package callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder through which the printer service answers a request: one call, onResult(value, text),
 * as transaction FIRST_CALL_TRANSACTION.
 */
public abstract class PrinterCallback extends Binder implements IInterface {
    public static final String DESCRIPTOR = "callback.PrinterCallback";
    private final String descriptor;

    public PrinterCallback() {
        this(DESCRIPTOR);
    }

    PrinterCallback(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    public abstract void onResult(int value, String text);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        onResult(data.readInt(), data.readString());
        // The reply parcel may be null, so the no-exception marker is written only when there is
        // one.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
