// Stand-in for Play services' auth service interface.
package auth;

import android.os.Parcel;

public interface AuthService {
    Parcel obtainParcel();

    void transact(Parcel data, int code);
}
