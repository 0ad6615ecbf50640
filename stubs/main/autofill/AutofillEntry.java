// Stand-in for the Flutter engine's autofill entry: the field's autofill id and its editing state.
package autofill;

public final class AutofillEntry {
    public final Object id;
    public final Object state;

    public AutofillEntry(Object id, Object state) {
        this.id = id;
        this.state = state;
    }
}
