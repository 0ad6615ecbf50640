package replyutil;

import outcomes.Outcome;

import replies.PendingReply;
import replies.ReplyError;

/**
 * Reply helpers.
 */
public final class Replies {
    private Replies() {
    }

    /**
     * The failure Outcome makes the reply's task fail, unless it has already completed.
     */
    public static void fail(PendingReply reply, ReplyError error) {
        reply.complete(Outcome.failure(error));
    }
}
