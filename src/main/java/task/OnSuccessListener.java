package task;

/**
 * Callback run only when a task completes with a result.
 */
public interface OnSuccessListener {
    /**
     * Not called when the task fails; result may be null.
     */
    void onSuccess(Object result);
}
