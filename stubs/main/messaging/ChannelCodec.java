// Stand-in for the Flutter engine's method codec; calls pass as objects here, so it encodes
// nothing.
package messaging;

public final class ChannelCodec {
    public static final ChannelCodec INSTANCE = new ChannelCodec();

    private ChannelCodec() {
    }
}
