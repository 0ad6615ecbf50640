package app.printer;

/**
 * Read when a hand-built transaction is not handled by the service.
 */
public final class NeoPrinterServiceStub {
    /**
     * Static and shared. It is 0 until something sets it.
     */
    public static int defaultState;
}
