package com.bumptech.glide;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The project's parcel writer for the safe-parcel format read by c_2, and the holder of the
 * application context that the USB printer code uses.
 */
public final class d_2 {
    /**
     * The host app sets appContext at start-up, before the printer SDK is used.
     */
    public static final Holder e = new Holder();

    private d_2() {
    }

    /**
     * Opens a variable-length field (or, with id 20293, an object): writes the escape header and a
     * size placeholder, and returns the position where the body starts.
     */
    public static int d0(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /**
     * Closes what d0 opened by back-filling its size.
     */
    public static void e0(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    /**
     * Writes a field header for a field of known size.
     */
    public static void c0(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt((size << 16) | id);
        }
    }

    public static void W(Parcel p, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = d0(p, id);
        value.writeToParcel(p, flags);
        e0(p, start);
    }

    public static void X(Parcel p, int id, String value) {
        if (value == null) {
            return;
        }
        int start = d0(p, id);
        p.writeString(value);
        e0(p, start);
    }

    public static void Y(Parcel p, int id, List<String> value) {
        if (value == null) {
            return;
        }
        int start = d0(p, id);
        p.writeStringList(value);
        e0(p, start);
    }

    /**
     * Holds the application context.
     */
    public static final class Holder {
        public volatile Context appContext;
    }
}
