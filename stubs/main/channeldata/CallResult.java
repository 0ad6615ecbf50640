// Stand-in for the Flutter engine's MethodChannel.Result: the reply to a channel call.
package channeldata;

public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
