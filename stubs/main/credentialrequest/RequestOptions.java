// Stand-in for Play services' credential request options: a spec and whether it is enabled.
package credentialrequest;

import android.os.Parcel;

public final class RequestOptions extends m3.a_2 {
    public final RequestSpec spec;
    public boolean enabled;

    public RequestOptions(RequestSpec spec, boolean enabled) {
        this.spec = spec;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        spec.writeToParcel(parcel, flags);
        parcel.writeInt(enabled ? 1 : 0);
    }
}
