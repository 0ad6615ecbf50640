package app.printer;

import android.os.IInterface;

/**
 * The remote printer service's interface; calls go through PrinterServiceProxy.
 */
public interface NeoPrinterService extends IInterface {
}
