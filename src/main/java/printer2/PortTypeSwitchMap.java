package printer2;

/**
 * By connection type: 1 marks a port that reports no status, other values read the cached status.
 */
public final class PortTypeSwitchMap {
    /**
     * With PortOrdinals' types, USB (0) and serial (3) give 2, unknown (1) and Bluetooth (2) give
     * 1.
     */
    public static final int[] values = {2, 1, 1, 2};
}
