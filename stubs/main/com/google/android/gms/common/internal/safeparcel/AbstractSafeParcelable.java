// Replacement for Play services' AbstractSafeParcelable: the base of the parcelable values; none
// has file descriptors to describe.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
