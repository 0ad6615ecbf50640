/*
 * Carries an int type and a byte array through a Parcel, written and read back in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Bytes of a given type. The proxy writes the presence marker; this writes only the fields, in order.
 */
public final class DataPacket extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataPacket> CREATOR = new Parcelable.Creator<DataPacket>() {
        @Override
        public DataPacket createFromParcel(Parcel p) {
            // createByteArray reads the length-prefixed array that writeByteArray wrote, so a null
            // data field comes back as null and an empty one as an empty array.
            return new DataPacket(p.readInt(), p.createByteArray());
        }

        @Override
        public DataPacket[] newArray(int size) {
            return new DataPacket[size];
        }
    };

    public final int type;
    public final byte[] data;

    /**
     * The constructor keeps the caller's array, not a copy.
     */
    public DataPacket(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeByteArray(data);
    }
}
