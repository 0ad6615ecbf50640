/*
 * Callback for a failure; a kind-1 TaskDispatcher schedules it only for unsuccessful tasks.
 */
package task;

public interface OnFailureListener {
    void onFailure(Exception e);
}
