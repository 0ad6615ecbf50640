/*
 * Callback that receives a Task; a kind-0 TaskDispatcher schedules it whatever the outcome.
 */
package task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
