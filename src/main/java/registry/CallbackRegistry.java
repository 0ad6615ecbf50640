package registry;

import java.util.ArrayList;

/**
 * Callbacks registered for status changes.
 */
public final class CallbackRegistry {
    /**
     * Raw ArrayList with no synchronization; callers on more than one thread must lock around it.
     */
    public static final ArrayList callbacks = new ArrayList();
}
