package printer3;

import channeldata.CallResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each reply to a channel call as text: "success <result>", "error <code> <message>" or
 * "notImplemented".
 */
final class CallRecorder implements CallResult {
    /**
     * Replies are kept in arrival order. Error details are dropped, so tests match only the code
     * and message.
     */
    final List<String> replies = new ArrayList<>();

    @Override
    public void success(Object result) {
        replies.add("success " + result);
    }

    @Override
    public void error(String code, String message, Object details) {
        replies.add("error " + code + " " + message);
    }

    @Override
    public void notImplemented() {
        replies.add("notImplemented");
    }
}
