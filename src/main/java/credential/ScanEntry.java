/*
 * Pairs a String with two ints in final fields set once by the constructor; the static CREATOR is
 * a TypedParcelCreator built with 10.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * A text with two numbers.
 */
public final class ScanEntry {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(10);
    public final String text;
    public final int first;
    public final int second;

    public ScanEntry(String text, int first, int second) {
        this.text = text;
        this.first = first;
        this.second = second;
    }
}
