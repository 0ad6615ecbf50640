/*
 * Sends three barcode ints through a Parcel: writeToParcel emits type, width and height, and
 * CREATOR reads them back in that same order into a new instance.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * How one barcode is drawn. The proxy writes the presence marker; this writes only the fields, in order.
 */
public final class BarcodeItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeItem> CREATOR = new Parcelable.Creator<BarcodeItem>() {
        @Override
        public BarcodeItem createFromParcel(Parcel p) {
            // Arguments are evaluated left to right, so the first int read becomes type; any field
            // added to writeToParcel must be read here at the same position.
            return new BarcodeItem(p.readInt(), p.readInt(), p.readInt());
        }

        @Override
        public BarcodeItem[] newArray(int size) {
            return new BarcodeItem[size];
        }
    };

    public final int type;
    public final int width;
    public final int height;

    public BarcodeItem(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }
}
