package remote;

/**
 * Runs a remote call on a client, completing the given completion source.
 */
public interface RemoteInvocation {
    /**
     * Both arguments are typed Object, so a wrong type shows up only as a cast failure in the
     * implementation.
     */
    void accept(Object client, Object completionSource);
}
