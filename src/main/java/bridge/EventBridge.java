package bridge;

import callback.EventCallback;

/**
 * Carries broadcast events to the callback that the app sets.
 */
public final class EventBridge {
    /**
     * Null until the app sets it.
     */
    public EventCallback eventCallback;
}
