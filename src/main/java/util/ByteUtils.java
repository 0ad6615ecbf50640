package util;

/**
 * Byte-array helpers shared by the print pipeline and the status parsers.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /**
     * Returns a new array holding first followed by second; a null part counts as empty.
     */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] head = first == null ? new byte[0] : first;
        byte[] tail = second == null ? new byte[0] : second;
        byte[] result = new byte[head.length + tail.length];
        System.arraycopy(head, 0, result, 0, head.length);
        System.arraycopy(tail, 0, result, head.length, tail.length);
        // Always a new array, even when one part is empty.
        return result;
    }

    /**
     * Index of the first occurrence of value, or -1.
     */
    public static int indexOf(byte[] data, byte value) {
        // data must not be null; only the first match counts, so {1, 2, 1} and 1 give 0.
        for (int i = 0; i < data.length; i++) {
            if (data[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
