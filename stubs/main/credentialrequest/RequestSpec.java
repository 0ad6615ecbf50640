// Stand-in for Play services' credential request spec: three numbers and a flag, written in order.
package credentialrequest;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class RequestSpec extends AbstractSafeParcelable {
    public final int first;
    public final int second;
    public final int third;
    public final boolean flag;

    public RequestSpec(int first, int second, int third, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Plain ints, without the field headers that Play services' SafeParcelWriter writes.
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeInt(third);
        parcel.writeInt(flag ? 1 : 0);
    }
}
