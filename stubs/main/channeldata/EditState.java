// Stand-in for the Flutter engine's text editing state: the text and its composing range.
package channeldata;

public final class EditState {
    public final String text;
    public final int composingStart;
    public final int composingEnd;

    public EditState(String text, int composingStart, int composingEnd) {
        this.text = text;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }
}
