/*
 * Completes its Task at most once, then flushes the task's listeners after the lock is released.
 * setResult and setTypedResult throw through throwIfComplete on a second completion, while
 * trySetException ignores it. setTypedResult records its StatusException as the failure.
 */
package task;

import checks.Checks;
import queue.ListenerQueue;
import status.StatusException;

public final class TaskCompletionSource {
    public final Task task = new Task();

    public final void setTypedResult(StatusException result) {
        Task task = this.task;
        synchronized (task.lock) {
            task.throwIfComplete();

            task.completed = true;
            task.exception = result;
        }

        ((ListenerQueue) task.dispatcher).flush(task);
    }

    public final void setResult(Object result) {
        Task task = this.task;
        synchronized (task.lock) {
            task.throwIfComplete();
            task.completed = true;
            task.result = result;
        }
        ((ListenerQueue) task.dispatcher).flush(task);
    }

    public final void trySetException(Exception exception) {
        Task task = this.task;
        Checks.checkNotNull(exception, "Exception must not be null");

        synchronized (task.lock) {
            // After any earlier completion, this call does nothing and leaves the stored result or
            // failure as it is.
            if (task.completed) {
                return;
            }

            task.completed = true;
            task.exception = exception;
        }

        ((ListenerQueue) task.dispatcher).flush(task);
    }
}
