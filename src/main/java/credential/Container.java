/*
 * Groups a Group, Keys, Toggle, Flagged and a string, read back through the TypedParcelCreator
 * built with 4; the constructor keeps each reference as given, nulls included.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * A group with its keys, toggle, flagged data and a text.
 */
public final class Container {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(4);
    public final Group group;
    public final Keys keys;
    public final Toggle toggle;
    public final Flagged flagged;
    public final String text;

    public Container(Group group, Keys keys, Toggle toggle, Flagged flagged, String text) {
        this.group = group;
        this.keys = keys;
        this.toggle = toggle;
        this.flagged = flagged;
        this.text = text;
    }
}
