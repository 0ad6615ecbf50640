// Stand-in for the Flutter engine's MethodCallHandler: serves the calls on one channel.
package messaging;

import channeldata.CallResult;

public interface CallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
