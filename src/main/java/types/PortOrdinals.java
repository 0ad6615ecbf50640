package types;

/**
 * Maps a port setting to its connection type: USB 0, Bluetooth 2, serial 3, anything else 1.
 */
public final class PortOrdinals {
    private PortOrdinals() {
    }

    public static int ordinal(int port) {
        switch (port) {
            case 1:
                return 0;
            case 2:
            case 3:
                // Port 1 gives 0, ports 2 and 3 keep their number, and 0 or 4 give 1.
                return port;
            default:
                return 1;
        }
    }
}
