package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.SdkUtils;
import com.bumptech.glide.SdkWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The result part of a ModuleResult: an object with no fields of its own yet; fields that a
 * newer writer adds are skipped on reading.
 */
public final class ResultData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultData> CREATOR = new Parcelable.Creator<ResultData>() {
        @Override
        public ResultData createFromParcel(Parcel p) {
            // Returns the offset where this object ends; reading stops there.
            int end = SdkUtils.validateObjectHeader(p);
            while (p.dataPosition() < end) {
                // Reads each field header and skips that field, so fields added later do not break
                // reading.
                SdkUtils.skipUnknownField(p, p.readInt());
            }
            // Checks that the skips landed exactly on the end.
            SdkUtils.ensureAtEnd(p, end);
            return new ResultData();
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // An object header with no fields: an empty object.
        SdkWriter.finishField(parcel, SdkWriter.beginField(parcel, SdkUtils.OBJECT_HEADER));
    }
}
