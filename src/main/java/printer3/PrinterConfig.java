package printer3;

/**
 * Printer selection settings. With isNewModel set, only the known receipt printers are taken
 * from the USB device list.
 */
public final class PrinterConfig {
    private static final PrinterConfig INSTANCE = new PrinterConfig();
    /**
     * Volatile so a value set on one thread is seen by others without locking.
     */
    public volatile boolean isNewModel;

    public static PrinterConfig getInstance() {
        return INSTANCE;
    }
}
