package callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.SdkUtils;
import com.bumptech.glide.SdkWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The callback part of a ModuleResult: an object with no fields of its own yet; fields that a
 * newer writer adds are skipped on reading.
 */
public final class Callback extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Callback> CREATOR = new Parcelable.Creator<Callback>() {
        @Override
        public Callback createFromParcel(Parcel p) {
            int end = SdkUtils.validateObjectHeader(p);
            // No field is known, so every one is skipped. If a skipped size runs past the end,
            // ensureAtEnd throws.
            while (p.dataPosition() < end) {
                SdkUtils.skipUnknownField(p, p.readInt());
            }
            SdkUtils.ensureAtEnd(p, end);
            return new Callback();
        }

        @Override
        public Callback[] newArray(int size) {
            return new Callback[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object: the header 0xFFFF0000 | 20293, then a body size of 0, making 8
        // bytes in all.
        SdkWriter.finishField(parcel, SdkWriter.beginField(parcel, SdkUtils.OBJECT_HEADER));
    }
}
