package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

/**
 * The result part of a ModuleResult: an object with no fields of its own yet; fields that a
 * newer writer adds are skipped on reading.
 */
public final class ResultData extends m3.a_2 {
    public static final Parcelable.Creator<ResultData> CREATOR = new Parcelable.Creator<ResultData>() {
        @Override
        public ResultData createFromParcel(Parcel p) {
            int end = c_2.a0(p);
            while (p.dataPosition() < end) {
                c_2.Y(p, p.readInt());
            }
            c_2.E(p, end);
            return new ResultData();
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.e0(parcel, d_2.d0(parcel, 20293));
    }
}
