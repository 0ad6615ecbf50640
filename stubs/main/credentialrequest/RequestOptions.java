// Stand-in for Play services' credential request options: a spec and whether it is enabled.
package credentialrequest;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class RequestOptions extends AbstractSafeParcelable {
    public final RequestSpec spec;
    public boolean enabled;

    public RequestOptions(RequestSpec spec, boolean enabled) {
        this.spec = spec;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No SafeParcelWriter field header, unlike Play services.
        spec.writeToParcel(parcel, flags);
        parcel.writeInt(enabled ? 1 : 0);
    }
}
