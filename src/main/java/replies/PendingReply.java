package replies;

import outcomes.Outcome;

import task.TaskCompletionSource;

/**
 * A reply that is sent once: its task completes with the outcome's value or fails with its
 * failure. A second value is rejected; a failure after completion is ignored.
 */
public final class PendingReply {
    public final TaskCompletionSource source = new TaskCompletionSource();

    public void complete(Outcome outcome) {
        // Failure is checked first and wins when set.
        if (outcome.failure != null) {
            source.trySetException(outcome.failure);
        } else {
            // A null value becomes a null result, not a failure.
            source.setResult(outcome.value);
        }
    }
}
