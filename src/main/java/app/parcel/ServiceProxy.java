/*
 * Passes a binder, interface descriptor and code straight to proxy.AbstractServiceProxy, adding
 * nothing.
 */
package app.parcel;

import android.os.IBinder;

public final class ServiceProxy extends proxy.AbstractServiceProxy {
    public ServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
