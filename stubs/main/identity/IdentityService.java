// Stand-in for Play services' identity-credential service interface.
package identity;

import android.os.Parcel;

public interface IdentityService {
    void transact(Parcel data, int code);
}
