package callbacks;

/**
 * Told the result of a load or an operation, or why it failed.
 */
public interface ResultCallback {
    /**
     * result and error are only Objects. No narrower type is promised here.
     */
    void onResult(Object result);

    void onLoadFailed(Object error);
}
