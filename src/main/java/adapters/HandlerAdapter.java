package adapters;

import android.os.Build;

import channeldata.CallResult;

import messaging.CallHandler;
import messaging.ChannelCall;

/**
 * Serves a channel for its owner. Kind 19 is the sensitive-content channel: it keeps the
 * content sensitivity that the framework sets. Without an owner nothing is answered.
 */
public final class HandlerAdapter implements CallHandler {
    public final int kind;
    public final Object owner;
    private int sensitivity;

    public HandlerAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        // Without an owner the call gets no answer at all, not even notImplemented.
        if (owner == null) {
            return;
        }
        switch (call.method) {
            case "SensitiveContent.setContentSensitivity":
                // Anything other than an Integer throws ClassCastException, and null fails on
                // unboxing.
                sensitivity = (Integer) call.arguments;
                result.success(null);
                break;
            case "SensitiveContent.getContentSensitivity":
                result.success(sensitivity);
                break;
            case "SensitiveContent.isSupported":
                // True only on API 35 (VANILLA_ICE_CREAM) and later.
                result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM);
                break;
            default:
                result.notImplemented();
        }
    }
}
