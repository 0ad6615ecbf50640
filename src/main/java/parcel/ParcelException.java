/*
 * Unchecked exception for parcel errors; the two-argument constructor appends the parcel's current
 * data position and data size to the message.
 */
package parcel;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
    public ParcelException(String message, Parcel parcel) {
        // Capacity equals the final length: "bad" at pos 12, size 40 gives 3+13+2+6+2 = 26 chars.
        super(new StringBuilder(message.length() + 13 + String.valueOf(parcel.dataPosition()).length() + 6 + String.valueOf(parcel.dataSize()).length()).append(message).append(" Parcel: pos=").append(parcel.dataPosition()).append(" size=").append(parcel.dataSize()).toString());
    }

    public ParcelException() {
    }

    public ParcelException(String message) {
        super(message);
    }

    public ParcelException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParcelException(Throwable cause) {
        super(cause);
    }
}
