/*
 * Carries a version code, a result code and an Intent, both as a parcelable object and as a Result
 * whose status follows the result code. writeToParcel emits fields 1 to 3 in safe-parcel layout
 * between a begin and a finish call. Each of the two ints is preceded by its own header, and the
 * Intent goes through writeParcelable. Reading back goes through the CREATOR from
 * creator.CreatorFactory with its own number.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusIntentResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusIntentResult> CREATOR = new creator.CreatorFactory(15);

    public final int versionCode;

    public final int resultCode;

    public final Intent intent;

    public StatusIntentResult(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override // Result
    public final Status getStatus() {
        // Only a result code of 0 maps to Status.RESULT_SUCCESS; every other code maps to Status.RESULT_INTERNAL_ERROR.
        if (this.resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_INTERNAL_ERROR;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = com.bumptech.glide.SdkWriter.beginField(parcel, com.bumptech.glide.SdkUtils.OBJECT_HEADER);

        // Field numbers 1, 2 and 3 fix the order and identity of the values in the parcel, so
        // renumbering them changes what readers see.
        com.bumptech.glide.SdkWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);

        com.bumptech.glide.SdkWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.resultCode);

        com.bumptech.glide.SdkWriter.writeParcelable(parcel, 3, this.intent, flags);

        // The object is closed with the position taken from beginField, after the last field.
        com.bumptech.glide.SdkWriter.finishField(parcel, header);
    }
}
