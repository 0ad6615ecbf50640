/*
 * Carries four barcode ints across a Parcel: writeToParcel writes type, width, height and
 * textPosition in that order, and CREATOR reads them back in the same order, so the two must
 * change together.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Barcode settings for a text. The proxy writes the presence marker; this writes only the fields, in order.
 */
public final class BarcodeConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeConfig> CREATOR = new Parcelable.Creator<BarcodeConfig>() {
        @Override
        public BarcodeConfig createFromParcel(Parcel p) {
            // Java evaluates arguments left to right, so the four reads fill type, width, height
            // and textPosition in written order; reordering the constructor parameters alone would
            // silently swap values.
            return new BarcodeConfig(p.readInt(), p.readInt(), p.readInt(), p.readInt());
        }

        @Override
        public BarcodeConfig[] newArray(int size) {
            return new BarcodeConfig[size];
        }
    };

    public final int type;
    public final int width;
    public final int height;
    public final int textPosition;

    public BarcodeConfig(int type, int width, int height, int textPosition) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.textPosition = textPosition;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(textPosition);
    }
}
