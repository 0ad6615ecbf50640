// Stand-in for Play services' auth callback, answered like the identity callback.
package auth;

import identity.IdentityCallbackStub;

import task.TaskCompletionSource;

public final class AuthCallbackStub extends IdentityCallbackStub {
    public static final String DESCRIPTOR = "auth.IAuthCallbacks";
    public final AuthApi api;

    public AuthCallbackStub(AuthApi api, TaskCompletionSource source, int kind) {
        super(DESCRIPTOR, source, kind);
        this.api = api;
    }
}
