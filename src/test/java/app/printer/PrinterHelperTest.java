/*
 * Checks PrinterHelper against a fake bound service under Robolectric. Setup binds the shared
 * helper to FakePrinterService, and each test then calls helper methods and reads back what the
 * fake recorded: its call codes in codes, its per-client state under the helper's handle, or the
 * answers collected by the two callbacks. One test invokes every public instance method by
 * reflection with sample arguments. Others trace getters after setters, callback order, buffered
 * printing, and the defaults returned once the service is gone. Every test depends on bind running
 * first, because the helper instance and its service field are shared across tests.
 */
package app.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import callback.PrinterCallback;
import callback.StatusCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import model.BarcodeConfig;
import model.BarcodeItem;
import model.DataPacket;
import model.PrintConfig;
import model.RasterOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FakePrinterService;

@RunWith(RobolectricTestRunner.class)
public class PrinterHelperTest {
    private final PrinterHelper helper = PrinterHelper.instance;
    /**
     * Both callbacks append to this list, and the status one adds a prefix, so one assertion can
     * check the order of answers from both kinds.
     */
    private final List<String> answers = new ArrayList<>();
    private final PrinterCallback printerCallback = new PrinterCallback() {
        @Override
        public void onResult(int value, String text) {
            answers.add(value + ":" + text);
        }
    };
    private final StatusCallback statusCallback = new StatusCallback() {
        @Override
        public void onResult(int value, String text) {
            answers.add("status " + value + ":" + text);
        }
    };
    private Application app;
    private FakePrinterService service;

    @Before
    public void bind() {
        // The helper is a shared instance and the service field is static, so both are cleared
        // here; otherwise a previous test's connection and handle would carry over.
        PrinterHelper.service = null;
        helper.handle = 0;
        app = RuntimeEnvironment.getApplication();
        // Answers the fake gives for query codes: strings for single values and lists for list
        // queries. getModelName returning M-80 and getSupportedPaperList returning 58 and 80 both
        // come from this table.
        service = new FakePrinterService(Map.of(7, "SN-1", 9, "M-80", 10, "fw 1.2", 123, "hw 3", 125, "svc 4",
                126, "head 5", 55, List.of("usb-1"), 115, List.of("58", "80"), 116, List.of("info"), 124, List.of("dev")));
        // Robolectric hands this fake to a bindService call for the helper's package and
        // component, so no real service is involved.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(PrinterHelper.SERVICE_PACKAGE, "PrinterService"), service);
        assertTrue(helper.bindService(app));
        // Idling the main looper delivers the connection callback; only after that does the helper
        // hold the service and a handle, which the first test expects to be 1.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FakePrinterService.Handle handle() {
        // The fake keeps per-client state keyed by the handle the helper got when it bound.
        return service.state.get(helper.handle);
    }

    @Test
    public void bindingTakesAHandleForTheClientAndUnbindReleasesTheConnection() {
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals(PrinterHelper.SERVICE_PACKAGE, bound.getPackage());
        assertEquals(PrinterHelper.SERVICE_ACTION, bound.getAction());
        assertEquals(1, helper.handle);
        // The fake records the handle it gave out against the caller's package name.
        assertEquals(Integer.valueOf(1), service.handles.get(app.getPackageName()));

        helper.unbindService(app);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(helper.connection));
    }

    @Test
    public void everyHelperCallReachesTheServiceWithItsArguments() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        List<String> skipped = Arrays.asList("bindService", "unbindService", "onServiceBound", "close");
        int calls = 0;
        for (Method method : PrinterHelper.class.getDeclaredMethods()) {
            // Only public instance methods are exercised; the methods that set up or end the
            // connection the other calls use are skipped.
            if (!Modifier.isPublic(method.getModifiers()) || Modifier.isStatic(method.getModifiers()) || skipped.contains(method.getName())) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Each parameter type maps to one sample value, and any type not listed falls
                // through to a RasterOptions, so a method with a new parameter type would make
                // invoke throw an IllegalArgumentException.
                args[i] = types[i] == int.class ? 2 : types[i] == boolean.class ? true : types[i] == float.class ? 1.5f
                        : types[i] == String.class ? "text" : types[i] == byte[].class ? new byte[]{1}
                        : types[i] == String[].class ? new String[]{"a"} : types[i] == int[].class ? new int[]{1}
                        : types[i] == List.class ? List.of("x") : types[i] == Bitmap.class ? bitmap
                        : types[i] == PrinterCallback.class ? printerCallback : types[i] == StatusCallback.class ? statusCallback
                        : types[i] == PrintConfig.class ? new PrintConfig(1, 24, 2) : types[i] == BarcodeItem.class ? new BarcodeItem(8, 2, 60)
                        : types[i] == BarcodeConfig.class ? new BarcodeConfig(8, 2, 60, 1) : types[i] == DataPacket.class ? new DataPacket(1, new byte[]{9})
                        : new RasterOptions(384, 100, 2);
            }
            method.invoke(helper, args);
            calls++;
        }
        helper.close();
        // 116 is the number of public instance methods left after the skip list, so adding or
        // removing one changes this count.
        assertEquals(116, calls);
        TreeSet<Integer> codes = new TreeSet<>(service.codes);
        // Codes are gathered into a set, so a code sent more than once counts once; 117 distinct
        // codes must have been recorded in all.
        assertEquals(117, codes.size());
        assertTrue(codes.containsAll(Arrays.asList(2, 21, 35, 38, 39)));
    }

    @Test
    public void gettersAnswerWhatSettersSet() {
        helper.setPrintDensity(3);
        helper.setPrintSpeed(4);
        helper.setPaperType(2);
        helper.setPrinterMode(1);
        helper.setBufferEnabled(true);
        helper.setProperty("cutter", "on");
        helper.setFontPath("/fonts/a.ttf");
        assertEquals(3, helper.getPrintDensity());
        assertEquals(4, helper.getPrintSpeed());
        assertEquals(2, helper.getPaperType());
        assertEquals(1, helper.getPrinterMode());
        assertTrue(helper.isBufferEnabled());
        assertEquals("on", helper.queryValue("cutter"));
        assertEquals(List.of("/fonts/a.ttf"), helper.getFontList());
        assertEquals("M-80", helper.getModelName());
        assertEquals(List.of("58", "80"), helper.getSupportedPaperList());
    }

    @Test
    public void callbacksBringTheServiceAnswersBack() throws Exception {
        helper.setPrintDensity(7);
        helper.requestDensity(printerCallback);
        helper.requestSerialNumber(printerCallback);
        helper.addListener(printerCallback);
        service.setStatus(3);
        helper.removeListener(printerCallback);
        service.setStatus(0);
        helper.requestStatus(printerCallback);
        helper.sendListWithCallback("groups", List.of("a", "b"), statusCallback);
        // Trace: requestDensity answers the 7 just set, requestSerialNumber gives SN-1, the
        // listener hears status 3, status 0 is not heard because the listener was already removed,
        // requestStatus then reports 0, and the list call answers through the status callback.
        assertEquals(Arrays.asList("7:", "0:SN-1", "3:", "0:", "status 0:groups"), answers);
        assertEquals(List.of("a", "b"), helper.queryList("groups"));
        // The status list keeps both values set on the fake, in order, even though the listener
        // was gone before the second.
        assertEquals(List.of("3", "0"), helper.getStatusList());
        assertTrue(helper.isPrinterReady());
    }

    @Test
    public void printsAndParcelableArgumentsArriveAsSent() {
        helper.printText("Hello");
        helper.printBitmap(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        helper.printBarcodeItem("123", new BarcodeItem(8, 2, 60));
        helper.applyConfig(new PrintConfig(1, 24, 2));
        List<FakePrinterService.Call> printed = handle().printed;
        // Print calls land in the handle's printed list in call order, each with its own code,
        // while applyConfig is stored among the settings under its code instead.
        assertEquals(Arrays.asList(57, 71, 139), Arrays.asList(printed.get(0).code, printed.get(1).code, printed.get(2).code));
        assertEquals("Hello", printed.get(0).args.get(0));
        assertEquals(3, ((Bitmap) printed.get(1).args.get(0)).getWidth());
        BarcodeItem item = (BarcodeItem) printed.get(2).args.get(1);
        assertArrayEquals(new int[]{8, 2, 60}, new int[]{item.type, item.width, item.height});
        PrintConfig config = (PrintConfig) handle().settings.get(142).get(0);
        assertArrayEquals(new int[]{1, 24, 2}, new int[]{config.alignment, config.textSize, config.lineSpacing});
    }

    @Test
    public void bufferedPrintsWaitForCommitAndAreDroppedOnExit() {
        helper.enterBuffer();
        helper.printText("kept");
        // While buffering, prints are held back from the printed list.
        assertTrue(handle().printed.isEmpty());
        helper.commitBuffer();
        helper.enterBuffer();
        helper.printText("dropped");
        // exitBuffer drops what was printed since enterBuffer, so only the committed text reaches
        // the printed list.
        helper.exitBuffer();
        assertEquals(1, handle().printed.size());
        assertEquals("kept", handle().printed.get(0).args.get(0));

        helper.setPrintDensity(5);
        helper.resetPrinter();
        // resetPrinter takes the density back to 0.
        assertEquals(0, helper.getPrintDensity());
        helper.close();
        // close removes the fake's state for handle 1.
        assertNull(service.state.get(1));
    }

    @Test
    public void callsWithoutAServiceReturnTheDefaults() {
        PrinterHelper.service = null;
        helper.printText("nowhere");
        // With the service field cleared, each call falls back to a default: -1, an empty string,
        // an empty list, false or null.
        assertEquals(-1, helper.getPrinterStatus());
        assertEquals("", helper.getSerialNumber());
        assertTrue(helper.getDeviceList().isEmpty());
        assertFalse(helper.isPrinterReady());
        assertNull(helper.queryValue("cutter"));
        // Binding in setup records no codes, so an empty set shows that printText sent nothing.
        assertTrue(service.codes.isEmpty());
    }
}
