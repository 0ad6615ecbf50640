/*
 * Moves alignment, text size and line spacing through a Parcel as three ints, written by
 * writeToParcel and read back by CREATOR in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Text settings applied in one call. The proxy writes the presence marker; this writes only the fields, in order.
 */
public final class PrintConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PrintConfig> CREATOR = new Parcelable.Creator<PrintConfig>() {
        @Override
        public PrintConfig createFromParcel(Parcel p) {
            // Reads run left to right, so with 3, 24 and 0 written, the new object gets alignment
            // 3, textSize 24 and lineSpacing 0.
            return new PrintConfig(p.readInt(), p.readInt(), p.readInt());
        }

        @Override
        public PrintConfig[] newArray(int size) {
            return new PrintConfig[size];
        }
    };

    public final int alignment;
    public final int textSize;
    public final int lineSpacing;

    public PrintConfig(int alignment, int textSize, int lineSpacing) {
        this.alignment = alignment;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(alignment);
        parcel.writeInt(textSize);
        parcel.writeInt(lineSpacing);
    }
}
