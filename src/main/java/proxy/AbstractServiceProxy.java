package proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A remote service reached through its binder, with its interface descriptor and a transaction
 * code.
 */
public abstract class AbstractServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int code;

    public AbstractServiceProxy(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * A parcel that starts with the interface descriptor.
     */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        // The receiving side checks this token before it reads any argument.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Sends data as transaction code, rethrows what the service reports (a failed transport as
     * IllegalStateException) and recycles both parcels.
     */
    public void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a two-way call that waits for the reply.
            binder.transact(code, data, reply, 0);
            // Rethrows on this thread an exception the service wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            // Both parcels are recycled even on failure, so callers must not touch data after this
            // call.
            reply.recycle();
            data.recycle();
        }
    }
}
