// Stand-in for Play services' identity-credential client, connected to a service binder.
package identity;

import android.os.IBinder;

public final class IdentityClient extends com.google.android.gms.common.internal.a_2 {
    public final IBinder binder;

    public IdentityClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object q() {
        return new IdentityServiceProxy(binder);
    }
}
