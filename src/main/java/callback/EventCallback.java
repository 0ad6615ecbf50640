package callback;

/**
 * Receives events forwarded from broadcasts.
 */
public interface EventCallback {
    /**
     * event is only an Object. No narrower type is promised here.
     */
    void onEvent(Object event);
}
