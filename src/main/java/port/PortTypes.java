package port;

/**
 * Names of the printer port settings passed to initPrinter.
 */
public final class PortTypes {
    private PortTypes() {
    }

    public static String nameOf(int port) {
        // Same port numbers as PortOrdinals: 1 USB, 2 Bluetooth, 3 serial; anything else is
        // UNKNOWN.
        switch (port) {
            case 1:
                return "USB";
            case 2:
                return "BLUETOOTH";
            case 3:
                return "SERIAL";
            default:
                return "UNKNOWN";
        }
    }
}
