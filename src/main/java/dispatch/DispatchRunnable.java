/*
 * Runs one listener callback for a task on whatever thread executes it; the code given at
 * construction decides which listener type dispatcher.listener is cast to.
 */
package dispatch;

import task.OnCompleteListener;
import task.OnFailureListener;
import task.OnSuccessListener;
import task.Task;
import task.TaskDispatcher;

/**
 * Calls a dispatcher's listener for a task: code 2 completion, 3 failure, 4 success.
 */
public final class DispatchRunnable implements Runnable {
    public final TaskDispatcher dispatcher;
    public final int code;
    public final Task task;

    public DispatchRunnable(TaskDispatcher dispatcher, int code, Task task) {
        this.dispatcher = dispatcher;
        this.code = code;
        this.task = task;
    }

    @Override
    public void run() {
        switch (code) {
            case 2:
                ((OnCompleteListener) dispatcher.listener).onComplete(task);
                return;
            case 3: {
                Exception failure;
                // The exception is read while holding task.lock, so this read is ordered with
                // writes made under that same lock.
                synchronized (task.lock) {
                    failure = (Exception) task.exception;
                }
                ((OnFailureListener) dispatcher.listener).onFailure(failure);
                return;
            }
            // Any code other than 2 or 3 ends up here and counts as success; a listener of another
            // type would fail with ClassCastException.
            default:
                ((OnSuccessListener) dispatcher.listener).onSuccess(task.getResult());
        }
    }
}
