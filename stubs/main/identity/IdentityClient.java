// Stand-in for Play services' identity-credential client, connected to a service binder.
package identity;

import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class IdentityClient extends BaseGmsClient {
    public final IBinder binder;

    public IdentityClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object getService() {
        return new IdentityServiceProxy(binder);
    }
}
