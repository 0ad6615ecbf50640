/*
 * Holds five byte arrays whose CREATOR is a TypedParcelCreator built with 8; the constructor
 * stores each array reference as given, without copying or null checks.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * Five byte arrays, in field order 2 to 6.
 */
public final class Blobs {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(8);
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    public Blobs(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
