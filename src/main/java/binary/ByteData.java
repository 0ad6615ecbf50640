package binary;

import java.util.Arrays;

/**
 * An immutable run of bytes.
 */
public final class ByteData {
    private final byte[] bytes;

    private ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * The first length bytes of data, copied.
     */
    public static ByteData of(int length, byte[] data) {
        return new ByteData(Arrays.copyOf(data, length));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
