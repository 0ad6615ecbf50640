/*
 * Pairs a name with a Bundle in final fields; the static CREATOR is a TypedParcelCreator built
 * with 18 and shared by all instances.
 */
package identity;

import android.os.Parcelable;

import credential.parcel.TypedParcelCreator;

/**
 * A bundle with a name.
 */
public final class NamedBundle {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(18);
    public final String name;
    public final android.os.Bundle bundle;

    public NamedBundle(String name, android.os.Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }
}
