/*
 * Holds a version code, a result payload and a callback, and writes them to a Parcel as a
 * safe-parcel object with fields numbered 1 to 3. Reading back goes through the CREATOR from
 * creator.CreatorFactory, which the other parcel classes here also use with their own numbers.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import callback.Callback;

public final class ModuleResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ModuleResult> CREATOR = new creator.CreatorFactory(17);

    public final int versionCode;

    public final result.ResultData resultData;

    public final Callback callback;

    public ModuleResult(int versionCode, result.ResultData resultData, Callback callback) {
        this.versionCode = versionCode;
        this.resultData = resultData;
        this.callback = callback;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginField returns the position that finishField needs at the end, so every field write
        // has to happen between these two calls.
        int header = com.bumptech.glide.SdkWriter.beginField(parcel, com.bumptech.glide.SdkUtils.OBJECT_HEADER);

        // The int field gets its own header before the raw value, while the two parcelable fields
        // below are written through writeParcelable with their field numbers.
        com.bumptech.glide.SdkWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);

        com.bumptech.glide.SdkWriter.writeParcelable(parcel, 2, this.resultData, flags);

        com.bumptech.glide.SdkWriter.writeParcelable(parcel, 3, this.callback, flags);

        com.bumptech.glide.SdkWriter.finishField(parcel, header);
    }
}
