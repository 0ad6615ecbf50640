package unnamed;

/**
 * Small string builders shared by the printer code.
 */
public final class ConstantNames {
    private ConstantNames() {
    }

    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        // Example: 5 with "p" and "s" gives "p5s"; a null prefix throws NullPointerException.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The name under which the service takes a request type.
     */
    public static String typeName(int type) {
        // Decimal text: 22 gives "22".
        return String.valueOf(type);
    }
}
