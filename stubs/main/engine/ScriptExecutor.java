// Stand-in for the Flutter engine's DartExecutor, as a messenger: it keeps each channel's handler.
package engine;

import java.util.HashMap;

import messaging.CallHandler;
import messaging.Messenger;

public final class ScriptExecutor implements Messenger {
    public final HashMap<String, CallHandler> handlers = new HashMap<>();

    @Override
    public void setCallHandler(String channel, CallHandler handler) {
        handlers.put(channel, handler);
    }
}
