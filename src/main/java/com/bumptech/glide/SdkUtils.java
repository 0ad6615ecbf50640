package com.bumptech.glide;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;

import parcel.ParcelException;

/**
 * The project's parcel reader for the safe-parcel format written by SdkWriter, and its log helpers.
 * A field header is the int (size << 16) | id, or 0xFFFF0000 | id followed by the size as its
 * own int; an object starts with the header of id 20293 and the body length.
 */
public final class SdkUtils {
    public static final int OBJECT_HEADER = 20293;

    /**
     * Device model recorded by the serial setup.
     */
    public static String deviceModel;

    private SdkUtils() {
    }

    /**
     * Size of the field whose header is h.
     */
    public static int readSize(Parcel p, int h) {
        // Short form example: header 0x00080003 has size 8 and id 3. With the high half 0xFFFF,
        // the size is the next int.
        if ((h & 0xFFFF0000) != 0xFFFF0000) {
            return h >>> 16;
        }
        return p.readInt();
    }

    /**
     * Reads an object header; returns the position where the object ends.
     */
    public static int validateObjectHeader(Parcel p) {
        int h = p.readInt();
        int size = readSize(p, h);
        // start is taken after readSize, so it also skips the extra size int of the escaped form.
        int start = p.dataPosition();
        // (char) keeps the low 16 bits, the id. For example, 0xFFFF4F45 gives 0x4F45, which is
        // 20293.
        if ((char) h != OBJECT_HEADER) {
            throw new ParcelException("Expected object header. Got 0x" + Integer.toHexString(h), p);
        }
        int end = start + size;
        // end < start catches int overflow from a huge size. A body past the parcel's data is
        // rejected as well.
        if (end < start || end > p.dataSize()) {
            throw new ParcelException("Size read is invalid start=" + start + " end=" + end, p);
        }
        return end;
    }

    /**
     * Skips the field whose header is h.
     */
    public static void skipUnknownField(Parcel p, int h) {
        int size = readSize(p, h);
        // Nothing here checks that the skip stays within the object. ensureAtEnd catches an
        // overrun afterwards.
        p.setDataPosition(p.dataPosition() + size);
    }

    /**
     * Checks that the field whose header is h has the wanted size.
     */
    public static void ensureSize(Parcel p, int h, int want) {
        int size = readSize(p, h);
        // readInt and readBoolean both demand a 4-byte field.
        if (size != want) {
            throw new ParcelException("Expected size " + want + " got " + size + " (0x" + Integer.toHexString(size) + ")", p);
        }
    }

    public static int readInt(Parcel p, int h) {
        ensureSize(p, h, 4);
        return p.readInt();
    }

    public static boolean readBoolean(Parcel p, int h) {
        ensureSize(p, h, 4);
        return p.readInt() != 0;
    }

    public static String createString(Parcel p, int h) {
        return field(p, h, Parcel::readString);
    }

    public static byte[] createByteArray(Parcel p, int h) {
        return field(p, h, Parcel::createByteArray);
    }

    public static Bundle createBundle(Parcel p, int h) {
        return field(p, h, Parcel::readBundle);
    }

    public static <T> T createParcelable(Parcel p, int h, Parcelable.Creator<T> creator) {
        return field(p, h, creator::createFromParcel);
    }

    public static <T> ArrayList<T> createTypedList(Parcel p, int h, Parcelable.Creator<T> creator) {
        return field(p, h, q -> q.createTypedArrayList(creator));
    }

    /**
     * Reads a variable-size field: null when its size is 0, else the value, after which reading
     * goes on where the field's size says it ends.
     */
    private static <T> T field(Parcel p, int h, Function<Parcel, T> read) {
        int size = readSize(p, h);
        int start = p.dataPosition();
        // A size of 0 reads nothing and leaves the position at start.
        if (size == 0) {
            return null;
        }
        T value = read.apply(p);
        // Jumping to start + size keeps the next field aligned, even if read consumed more or less
        // than the field's size.
        p.setDataPosition(start + size);
        return value;
    }

    /**
     * Checks that reading stopped exactly at the object's end.
     */
    public static void ensureAtEnd(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, p);
        }
    }

    public static void logD(String tag, String message) {
        // String.valueOf makes a null message log as "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void logE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /**
     * Logs the bytes about to be written.
     */
    public static void logBytes(String tag, byte[] data) {
        // A null array logs as "null".
        Log.d(tag, data == null ? "null" : Arrays.toString(data));
    }

    /**
     * Called before the device model is read; there is nothing to prepare.
     */
    public static void prepareModel() {
    }
}
