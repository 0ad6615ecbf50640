package util;

/**
 * Text helpers.
 */
public final class TextUtil {
    /**
     * Hexadecimal digits, lower case.
     */
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
