/*
 * Gives the auth calls their own entry point that hands each write straight to ParcelWriter.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelWriter;

/**
 * The auth calls' name for ParcelWriter.
 */
public final class AuthParcels {
    private AuthParcels() {
    }

    public static void write(Parcel parcel, Parcelable value) {
        ParcelWriter.write(parcel, value);
    }
}
