package state;

/**
 * A value that can be changed.
 */
public final class MutableState {
    /**
     * Volatile so views on other threads see the latest value without locking.
     */
    public volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }
}
