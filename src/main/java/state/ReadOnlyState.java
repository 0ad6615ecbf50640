package state;

/**
 * A read-only view of a MutableState: it shows the state's current value.
 */
public final class ReadOnlyState {
    private final MutableState state;

    public ReadOnlyState(MutableState state) {
        this.state = state;
    }

    public Object getValue() {
        // Read on every call, never cached, so changes to the state show through.
        return state.value;
    }
}
