// Stand-in for the Flutter engine's text input configuration: its autofill entry and the
// configurations of the other fields in the same autofill group.
package channeldata;

import autofill.AutofillEntry;

public final class InputConfiguration {
    public final AutofillEntry autofill;
    public final InputConfiguration[] fields;

    public InputConfiguration(AutofillEntry autofill, InputConfiguration[] fields) {
        this.autofill = autofill;
        this.fields = fields;
    }
}
