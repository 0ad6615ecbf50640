/*
 * Holds one boolean set only by the constructor; the static CREATOR is a TypedParcelCreator built
 * with 5.
 */
package credential;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * A single on/off value.
 */
public final class Toggle {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(5);
    public final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }
}
