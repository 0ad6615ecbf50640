// Stand-in for Play services' default auth request options.
package auth;

import credentialrequest.RequestOptions;
import credentialrequest.RequestSpec;

public final class AuthDefaults {
    private AuthDefaults() {
    }

    public static RequestOptions defaultOptions() {
        return new RequestOptions(new RequestSpec(0, 0, 0, false), true);
    }
}
