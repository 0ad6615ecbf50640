/*
 * Wraps one raw ArrayList; the constructor keeps the caller's list itself, so later changes to it
 * show here.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * A list of Dimensions.
 */
public final class Group {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(2);
    public final java.util.ArrayList dimensions;

    public Group(java.util.ArrayList dimensions) {
        this.dimensions = dimensions;
    }
}
