package com.bumptech.glide;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The project's parcel writer for the safe-parcel format read by SdkUtils, and the holder of the
 * application context that the USB printer code uses.
 */
public final class SdkWriter {
    /**
     * The host app sets appContext at start-up, before the printer SDK is used.
     */
    public static final Holder app = new Holder();

    private SdkWriter() {
    }

    /**
     * Opens a variable-length field (or, with id 20293, an object): writes the escape header and a
     * size placeholder, and returns the position where the body starts.
     */
    public static int beginField(Parcel p, int id) {
        // Always uses the escaped header, because the size is unknown until finishField.
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /**
     * Closes what beginField opened by back-filling its size.
     */
    public static void finishField(Parcel p, int start) {
        int end = p.dataPosition();
        // start - 4 is the size placeholder. Example: the header is at 0, the placeholder at 4 and
        // start at 8. A 12-byte body ends at 20, so 12 is written at 4.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    /**
     * Writes a field header for a field of known size.
     */
    public static void writeHeader(Parcel p, int id, int size) {
        // Short form holds the size in 16 bits, and a high half of 0xFFFF would read as the
        // escape, so sizes from 0xFFFF use the escaped form.
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            // id must fit in 16 bits, or it spills into the size half.
            p.writeInt((size << 16) | id);
        }
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags) {
        // A null value writes no field at all, and the reader then keeps its default.
        if (value == null) {
            return;
        }
        int start = beginField(p, id);
        value.writeToParcel(p, flags);
        finishField(p, start);
    }

    public static void writeString(Parcel p, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginField(p, id);
        p.writeString(value);
        finishField(p, start);
    }

    public static void writeStringList(Parcel p, int id, List<String> value) {
        if (value == null) {
            return;
        }
        int start = beginField(p, id);
        p.writeStringList(value);
        finishField(p, start);
    }

    /**
     * Holds the application context.
     */
    public static final class Holder {
        /**
         * Volatile, so a context set on the host thread is seen by the SDK's worker threads.
         */
        public volatile Context appContext;
    }
}
