package app.printer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connects PrinterHelper to the bound service: wraps its binder in a PrinterServiceProxy and
 * takes a handle for the client's package.
 */
public final class PrinterConnection implements ServiceConnection {
    public final PrinterHelper helper;

    public PrinterConnection(PrinterHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // With a null binder the static service is left as it was and onServiceBound is not
        // called.
        if (binder == null) {
            return;
        }
        PrinterServiceProxy proxy = new PrinterServiceProxy();
        proxy.remote = binder;
        // The service must be set before onServiceBound, which calls through it.
        PrinterHelper.service = proxy;
        helper.onServiceBound(helper.context.getPackageName());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The service is static, so this clears it for every PrinterHelper.
        PrinterHelper.service = null;
    }
}
