package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import j3.n_2;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends m3.a_2 implements n_2 {
    public static final Parcelable.Creator<StringListResult> CREATOR = new creator.CreatorFactory(16);

    public final List items;

    public final String token;

    public StringListResult(ArrayList items, String token) {
        this.items = items;
        this.token = token;
    }

    @Override // j3.n_2
    public final Status getStatus() {
        // Success is keyed on the token alone, so an empty or null item list still reports
        // Status.l when a token exists.
        if (this.token != null) {
            return Status.l;
        }
        return Status.p;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = com.bumptech.glide.SdkWriter.beginField(parcel, 20293);

        // Field ids 1 and 2 must match what the creator reads back.
        com.bumptech.glide.SdkWriter.writeStringList(parcel, 1, this.items);

        com.bumptech.glide.SdkWriter.writeString(parcel, 2, this.token);

        com.bumptech.glide.SdkWriter.finishField(parcel, header);
    }
}
