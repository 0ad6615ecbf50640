// Stand-in for Play services' identity-credential request: the request as JSON text.
package identityrequest;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdentityRequest extends AbstractSafeParcelable {
    public final String requestJson;

    public IdentityRequest(String requestJson) {
        this.requestJson = requestJson;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(requestJson);
    }
}
