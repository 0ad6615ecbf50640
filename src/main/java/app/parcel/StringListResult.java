/*
 * Wraps a list of strings and a token as a parcelable Result. The token alone decides the status.
 * writeToParcel emits the list as field 1 and the token as field 2 between the begin and finish
 * calls.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends AbstractSafeParcelable implements Result {
    /**
     * Reading back goes through creator.CreatorFactory with its own number, as the sibling parcel
     * classes do.
     */
    public static final Parcelable.Creator<StringListResult> CREATOR = new creator.CreatorFactory(16);

    public final List items;

    public final String token;

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * in items and in what gets written.
     */
    public StringListResult(ArrayList items, String token) {
        this.items = items;
        this.token = token;
    }

    @Override // Result
    public final Status getStatus() {
        // Success is keyed on the token alone, so an empty or null item list still reports
        // Status.RESULT_SUCCESS when a token exists.
        if (this.token != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_INTERNAL_ERROR;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = com.bumptech.glide.SdkWriter.beginField(parcel, com.bumptech.glide.SdkUtils.OBJECT_HEADER);

        com.bumptech.glide.SdkWriter.writeStringList(parcel, 1, this.items);

        com.bumptech.glide.SdkWriter.writeString(parcel, 2, this.token);

        com.bumptech.glide.SdkWriter.finishField(parcel, header);
    }
}
