package binary;

import java.util.Arrays;

/**
 * A run of bytes, copied from the data it was made of.
 */
public final class ByteData {
    public final byte[] bytes;

    private ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * The first length bytes of data, copied.
     */
    public static ByteData of(int length, byte[] data) {
        // Arrays.copyOf pads with zeros when length exceeds data.length and throws on a negative
        // length.
        return new ByteData(Arrays.copyOf(data, length));
    }
}
