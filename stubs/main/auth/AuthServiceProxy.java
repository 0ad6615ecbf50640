// Stand-in for Play services' auth service proxy.
package auth;

import android.os.IBinder;

import proxy.AbstractServiceProxy;

public final class AuthServiceProxy extends AbstractServiceProxy implements AuthService {
    public static final String DESCRIPTOR = "auth.IAuthService";

    public AuthServiceProxy(IBinder binder) {
        super(binder, DESCRIPTOR, 0);
    }
}
