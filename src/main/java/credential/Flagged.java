/*
 * Pairs a boolean with a binary.ByteData reference in final fields; the constructor stores that
 * reference as given, not a copy.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * Data with a flag.
 */
public final class Flagged {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(7);
    public final boolean flag;
    public final binary.ByteData data;

    public Flagged(boolean flag, binary.ByteData data) {
        this.flag = flag;
        this.data = data;
    }
}
