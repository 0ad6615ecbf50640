/*
 * Checks with Robolectric how PrinterReceiver turns broadcasts into the objects its callback gets,
 * once through an EventBridge whose callback is set after construction and once through an
 * EventCallback given directly, collecting what arrives in events.
 */
package usbprinter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import app.printer.PrinterHelper;

import bridge.EventBridge;

import callback.EventCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrinterReceiverEventsTest {
    private final List<Object> events = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void bridgedBroadcastsCarryTheirPayload() {
        EventBridge bridge = new EventBridge();
        PrinterReceiver receiver = new PrinterReceiver(1, bridge);
        // Sent before the bridge has a callback; the expected list has only two entries, so this
        // broadcast never reaches events.
        receiver.onReceive(app, new Intent("event"));
        bridge.eventCallback = events::add;
        receiver.onReceive(app, new Intent("event").putExtra("object", "{\"paid\":true}"));
        // Without an object extra, the payload arrives as the string {}.
        receiver.onReceive(app, new Intent("event"));
        assertEquals(Arrays.asList("{\"paid\":true}", "{}"), events);
    }

    @Test
    public void printerStatusBroadcastsBecomeStatusEvents() {
        PrinterReceiver receiver = new PrinterReceiver(2, (EventCallback) events::add);
        String statusAction = PrinterHelper.SERVICE_PACKAGE + ".PRITER_STATUS_CHANGE";
        receiver.onReceive(app, new Intent(statusAction).putExtra("status", 3));
        // A status broadcast with no status extra is reported with status -1.
        receiver.onReceive(app, new Intent(statusAction));
        // Any other action still reaches the callback, as Boolean.TRUE.
        receiver.onReceive(app, new Intent("other"));
        assertEquals(Arrays.asList(Map.of("status", 3, "action", "printer_status"),
                Map.of("status", -1, "action", "printer_status"), Boolean.TRUE), events);
    }
}
