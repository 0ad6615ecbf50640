/*
 * Carries three raster print settings through a Parcel as bare ints with no field header.
 * writeToParcel writes width, height and density in that order, and CREATOR reads them back in the
 * same order. Changing the order on one side alone would silently swap values, for example width
 * into height.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * How raster images are printed. The proxy writes the presence marker; this writes only the fields, in order.
 */
public final class RasterOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RasterOptions> CREATOR = new Parcelable.Creator<RasterOptions>() {
        @Override
        public RasterOptions createFromParcel(Parcel p) {
            // Java evaluates arguments left to right, so the three reads land in width, height and
            // density in the order they were written.
            return new RasterOptions(p.readInt(), p.readInt(), p.readInt());
        }

        @Override
        public RasterOptions[] newArray(int size) {
            return new RasterOptions[size];
        }
    };

    public final int width;
    public final int height;
    public final int density;

    public RasterOptions(int width, int height, int density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(density);
    }
}
