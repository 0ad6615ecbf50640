/*
 * Moves an alignment and a width through a Parcel as two ints; writeToParcel writes alignment
 * first and CREATOR reads alignment first, so the field order is the wire format.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * How an image is placed. The proxy writes the presence marker; this writes only the fields, in order.
 */
public final class ImageOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ImageOptions> CREATOR = new Parcelable.Creator<ImageOptions>() {
        @Override
        public ImageOptions createFromParcel(Parcel p) {
            // Left-to-right evaluation makes the first readInt the alignment; swapping the
            // constructor parameters without changing writeToParcel would exchange the two values.
            return new ImageOptions(p.readInt(), p.readInt());
        }

        @Override
        public ImageOptions[] newArray(int size) {
            return new ImageOptions[size];
        }
    };

    public final int alignment;
    public final int width;

    public ImageOptions(int alignment, int width) {
        this.alignment = alignment;
        this.width = width;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(alignment);
        parcel.writeInt(width);
    }
}
