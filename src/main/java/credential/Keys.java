/*
 * Holds two binary.ByteData references as final fields, stored as given by the constructor; the
 * static CREATOR is a TypedParcelCreator built with 6.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * Two pieces of key data.
 */
public final class Keys {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(6);
    public final binary.ByteData first;
    public final binary.ByteData second;

    public Keys(binary.ByteData first, binary.ByteData second) {
        this.first = first;
        this.second = second;
    }
}
