// Stand-in for Play services' auth client, connected to a service binder.
package auth;

import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class AuthClient extends BaseGmsClient {
    public final IBinder binder;

    public AuthClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object getService() {
        return new AuthServiceProxy(binder);
    }
}
