// Stand-in for the Flutter engine's MethodChannel: a named channel on a messenger.
package messaging;

public final class CallChannel {
    public final Messenger messenger;
    public final String name;
    public final ChannelCodec codec;

    public CallChannel(Messenger messenger, String name, ChannelCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setCallHandler(CallHandler handler) {
        messenger.setCallHandler(name, handler);
    }
}
