// Stand-in for Play services' auth client, connected to a service binder.
package auth;

import android.os.IBinder;

public final class AuthClient extends com.google.android.gms.common.internal.a_2 {
    public final IBinder binder;

    public AuthClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object q() {
        return new AuthServiceProxy(binder);
    }
}
