// Replacement for androidx's ParcelImpl: it carries a versioned parcelable's serialized bytes,
// and reads back exactly what it writes.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike androidx's ParcelImpl, this stub has no CREATOR, so a parcel cannot rebuild it.
 */
public final class ParcelImpl implements Parcelable {
    public final byte[] data;

    public ParcelImpl(Parcel parcel) {
        data = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(data);
    }
}
