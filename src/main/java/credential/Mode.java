/*
 * Keeps one shared instance per mode in VALUES, and the constructor is private, so fromValue
 * returns the same object for equal values.
 */
package credential;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A mode numbered 0, 1 or 2, written to a parcel as that one int.
 */
public final class Mode extends AbstractSafeParcelable {
    private static final Mode[] VALUES = {new Mode(0), new Mode(1), new Mode(2)};
    public final int value;

    private Mode(int value) {
        this.value = value;
    }

    public static Mode fromValue(int value) throws UnknownValueException {
        // A value outside 0 to 2, such as -1 or 3, throws UnknownValueException instead of
        // indexing past VALUES.
        if (value < 0 || value >= VALUES.length) {
            throw new UnknownValueException(value);
        }
        return VALUES[value];
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(value);
    }
}
