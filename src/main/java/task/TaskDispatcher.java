/*
 * Wraps one listener with an executor and a kind. The kind decides whether dispatch schedules a
 * DispatchRunnable: kind 0 (complete listener) always schedules code 2, kind 1 (failure) schedules
 * code 3 only for unsuccessful tasks, and kind 2 (success) schedules code 4 only for successful
 * ones. Anything scheduled runs on the given executor.
 */
package task;

import dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final int kind;
    public final Executor executor;
    public final Object listener;
    public final Object lock = new Object();

    public TaskDispatcher(Executor executor, OnCompleteListener listener) {
        this.kind = 0;
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(Executor executor, OnSuccessListener listener) {
        this.kind = 2;
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(Executor executor, OnFailureListener listener) {
        this.kind = 1;
        this.executor = executor;
        this.listener = listener;
    }

    public final void dispatch(final Task task) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                }

                this.executor.execute(new DispatchRunnable(this, 2, task));
                return;

            case 1:
                if (!task.isSuccessful()) {
                    synchronized (this.lock) {
                    }

                    this.executor.execute(new DispatchRunnable(this, 3, task));
                    return;
                }
                return;

            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                    }

                    this.executor.execute(new DispatchRunnable(this, 4, task));
                    return;
                }
                return;
        }
    }
}
