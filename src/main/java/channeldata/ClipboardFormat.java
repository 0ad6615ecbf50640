/*
 * Maps a clipboard format to its MIME type and back again.
 */
package channeldata;

/**
 * Clipboard content formats, by their MIME type.
 */
public enum ClipboardFormat {
    PLAIN_TEXT("text/plain");

    public final String value;

    ClipboardFormat(String value) {
        this.value = value;
    }

    /**
     * The match is exact, so a name in another case, or a null value, throws NoSuchFieldException
     * instead of returning null.
     */
    public static ClipboardFormat fromValue(String value) throws NoSuchFieldException {
        for (ClipboardFormat format : values()) {
            if (format.value.equals(value)) {
                return format;
            }
        }
        throw new NoSuchFieldException("No such ClipboardFormat: " + value);
    }
}
