// Stand-in for Play services' identity-credential service proxy: sends a written parcel to the
// service binder.
package identity;

import android.os.IBinder;

import proxy.AbstractServiceProxy;

public final class IdentityServiceProxy extends AbstractServiceProxy implements IdentityService {
    public static final String DESCRIPTOR = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";

    public IdentityServiceProxy(IBinder binder) {
        super(binder, DESCRIPTOR, 0);
    }
}
