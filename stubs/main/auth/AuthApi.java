// Stand-in for Play services' auth API: the request key sent with each call.
package auth;

public final class AuthApi {
    public final String requestKey;

    public AuthApi(String requestKey) {
        this.requestKey = requestKey;
    }
}
