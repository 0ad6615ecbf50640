package callback;

/**
 * Binder through which the printer service answers a status request, the same way as
 * PrinterCallback but under its own descriptor.
 */
public abstract class StatusCallback extends PrinterCallback {
    public static final String DESCRIPTOR = "callback.StatusCallback";

    public StatusCallback() {
        // Its own descriptor makes enforceInterface reject parcels written for PrinterCallback.
        super(DESCRIPTOR);
    }
}
