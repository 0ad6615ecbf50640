// The example: a host app that prints a short receipt on a USB printer stand-in and shows, as
// hex, the bytes the printer received. Run it with the command in README.md.
import android.app.Application;

import com.bumptech.glide.SdkWriter;

import manager.PrinterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import printer2.PrinterUtils;
import printer3.PrinterConfig;

import standin.UsbPrinterStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbPrinterStandIn.class)
public class ReceiptExample {
    @Test
    public void printReceipt() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SdkWriter.app.appContext = app;
        PrinterConfig.getInstance().isNewModel = true;
        UsbPrinterStandIn.plugIn(app, 1305, 8211, true);
        UsbPrinterStandIn.reply = new byte[]{0x12};

        PrinterUtils.initPrinter(1);
        PrinterUtils.printText("Coffee 2.50");
        PrinterUtils.printQrCode("receipt 42");
        PrinterUtils.partialCut();

        // The SDK's own worker threads turn the calls into bytes; wait until the cut arrives.
        byte[] received = UsbPrinterStandIn.receivedBytes();
        // Waits at most 30 seconds. If the cut never arrives, every byte received so far is
        // printed.
        long deadline = System.currentTimeMillis() + 30_000;
        while (indexOfCut(received) < 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            received = UsbPrinterStandIn.receivedBytes();
        }
        // The end includes the three cut bytes. With no cut it is everything received.
        int end = indexOfCut(received) < 0 ? received.length : indexOfCut(received) + 3;
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < end; i++) {
            // Ends a line after every 32nd byte (index 31, 63, ...), so each line holds 32 bytes.
            hex.append(String.format(i % 32 == 31 ? "%02X%n" : "%02X ", received[i]));
        }
        System.out.println("Printer status: " + PrinterUtils.getPrinterStatus());
        System.out.println("Bytes the printer received:\n" + hex.toString().trim());
    }

    /**
     * Where the partial cut (1D 56 01) starts, or -1.
     */
    private static int indexOfCut(byte[] bytes) {
        // Stopping at i + 2 keeps the three-byte compare in bounds, so arrays shorter than 3 give
        // -1.
        for (int i = 0; i + 2 < bytes.length; i++) {
            if (bytes[i] == 0x1D && bytes[i + 1] == 0x56 && bytes[i + 2] == 0x01) {
                return i;
            }
        }
        return -1;
    }
}
