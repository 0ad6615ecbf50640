/*
 * Holds an int and two shorts as final fields, set only by the constructor; the static CREATOR is
 * a TypedParcelCreator built with 3.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * A number with two short values.
 */
public final class Dimensions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(3);
    public final int value;
    public final short first;
    public final short second;

    public Dimensions(int value, short first, short second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }
}
