// Stand-in for Play services' identity-credential callback: the service answers on transaction 1
// with a status code and an optional result bundle; status 0 completes the task with the bundle,
// any other fails it with a StatusException.
package identity;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import status.StatusException;

import task.TaskCompletionSource;

public class IdentityCallbackStub extends Binder {
    public static final String DESCRIPTOR = "identity.IIdentityCallbacks";
    public final TaskCompletionSource source;
    public final int kind;
    private final String descriptor;

    public IdentityCallbackStub(TaskCompletionSource source, int kind) {
        this(DESCRIPTOR, source, kind);
    }

    protected IdentityCallbackStub(String descriptor, TaskCompletionSource source, int kind) {
        // attachInterface is never called, so queryLocalInterface gives null, unlike generated
        // AIDL stubs.
        this.descriptor = descriptor;
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        int status = data.readInt();
        Bundle result = data.readInt() != 0 ? data.readBundle() : null;
        if (status == 0) {
            source.setResult(result);
        } else {
            source.setTypedResult(new StatusException("Status " + status));
        }
        return true;
    }
}
