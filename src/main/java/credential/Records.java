/*
 * Holds three byte arrays and a string array as final fields; the constructor keeps the caller's
 * arrays, so changing their contents later changes what this object holds.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * Three byte arrays and a string array.
 */
public final class Records {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(9);
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final String[] strings;

    public Records(byte[] first, byte[] second, byte[] third, String[] strings) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.strings = strings;
    }
}
