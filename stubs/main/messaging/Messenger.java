// Stand-in for the Flutter engine's BinaryMessenger: routes each channel's calls to its handler.
package messaging;

public interface Messenger {
    void setCallHandler(String channel, CallHandler handler);
}
