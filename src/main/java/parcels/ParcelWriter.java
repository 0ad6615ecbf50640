package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an optional parcelable argument: 0 for none, or the marker 1 and the value.
 */
public final class ParcelWriter {
    public static final int MARKER = 1;

    private ParcelWriter() {
    }

    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        // A reader checks this marker before it reads the value.
        parcel.writeInt(MARKER);
        // Flags 0: written as a plain argument, not as a return value.
        value.writeToParcel(parcel, 0);
    }
}
