package printer2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import app.serial.SerialControl;

import com.bumptech.glide.SdkWriter;

import core.PrintThread;

import escpos.EscPosWriter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manager.PrinterManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import printer.PrinterStatusListener;
import printer.PrinterStatusThread;
import printer.StatusCallback;
import printer.StatusThreadHolder;
import printer3.PrinterConfig;
import printer3.PrinterThread;
import printjob.PrintCommand;
import printjob.PrintJob;

import standin.UsbPrinterStandIn;

import usbprinter.UsbPrinter;

import util.ThreadPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbPrinterStandIn.class)
public class PrinterSdkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private final List<Runnable> started = new ArrayList<>();

    @Before
    public void resetSdk() {
        app = RuntimeEnvironment.getApplication();
        SdkWriter.app.appContext = app;
        // The executor only records each runnable, so the workers started by initPrinter are
        // counted but never run, and the tests stay single-threaded.
        ThreadPool.executor = started::add;
        // Each static field the SDK keeps between calls is reset, or one test's connection, queues
        // or status would leak into the next.
        UsbPrinter.instance = null;
        UsbPrinter.lastProductId = 0;
        UsbPrinter.lastVendorId = 0;
        PrinterManager.instance = null;
        PrinterManager.connectType = -1;
        PrinterManager.usbPrinter = null;
        PrinterManager.printList.clear();
        PrinterUtils.taskQueue.clear();
        PrinterUtils.setPrinterStatus(-1);
        PrinterStatusThread.listeners.clear();
        PrinterStatusThread.printerStatus = -1;
        StatusThreadHolder.statusThread = null;
        printer3.PrinterUtils.instance = null;
        // 384 dots is the paper width the raster tests rely on: 384 / 8 = 48 bytes per row.
        printer3.PrinterUtils.paperWidth = 384;
        printer3.PrinterUtils.connectMode = 0;
        SerialControl.mA82SerialHelper = null;
        PrinterConfig.getInstance().isNewModel = true;
        UsbPrinterStandIn.reset();
    }

    /** Connects the USB stand-in through initPrinter and forgets what that sent. */
    private void connect() {
        UsbPrinterStandIn.plugIn(app, 1305, 8211, true);
        PrinterUtils.initPrinter(1);
        UsbPrinterStandIn.reset();
    }

    /** Runs the queued calls through the pipeline, as the worker threads do, and returns the bytes sent. */
    private static byte[] drain() {
        PrinterThread worker = new PrinterThread();
        while (!PrinterUtils.taskQueue.isEmpty()) {
            // The loop only peeks, so processCommand must take the command off the queue; a
            // command left on it would make the loop run forever.
            worker.processCommand((PrintCommand) PrinterUtils.taskQueue.peek());
        }
        PrintThread sender = new PrintThread();
        while (sender.step()) {
        }
        return UsbPrinterStandIn.receivedBytes();
    }

    private static byte[] bytes(int... values) {
        return PrinterUtils.toBytes(values);
    }

    private static int rasterHeight(byte[] raster) {
        // The height is a little-endian 16-bit value in header bytes 6 and 7; for example, 2 and 0
        // give 2. Byte 4 holds the width in bytes.
        return (raster[6] & 0xFF) | (raster[7] & 0xFF) << 8;
    }

    private void broadcast(String action, UsbDevice device, boolean permission) {
        // The grant flag goes under the key permission, which is the value of
        // UsbManager.EXTRA_PERMISSION_GRANTED, and idling the main looper has the registered
        // receivers handle the intent before this method returns.
        app.sendBroadcast(new Intent(action).putExtra(UsbManager.EXTRA_DEVICE, device).putExtra("permission", permission));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void usbPrinterConnectsOnPermissionAndFollowsAttachAndDetach() {
        UsbDevice device = UsbPrinterStandIn.plugIn(app, 1305, 8211, false);
        UsbPrinter printer = UsbPrinter.getInstance();
        printer.requestPrinter();
        assertFalse(printer.printerReady);

        // Granting in the shadow first lets the receiver open the device when the broadcast
        // reports yes.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        broadcast("com.android.example.USB_PERMISSION", device, true);
        assertTrue(printer.printerReady);
        assertNotNull(printer.inEndpoint);
        assertNotNull(printer.outEndpoint);

        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED, device, false);
        // Detach clears readiness, and the following attach reconnects by itself without another
        // permission broadcast.
        assertFalse(printer.printerReady);
        broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED, device, false);
        assertTrue(printer.printerReady);
    }

    @Test
    public void deniedPermissionIsAskedAgainOnce() {
        UsbDevice device = UsbPrinterStandIn.plugIn(app, 1305, 8211, false);
        UsbPrinter printer = UsbPrinter.getInstance();
        printer.requestPrinter();
        broadcast("com.android.example.USB_PERMISSION", device, false);
        broadcast("com.android.example.USB_PERMISSION", device, false);

        // Two denials log the retry message once: the first denial asks again, and the second
        // leaves no retry pending and the printer not ready.
        long retries = ShadowLog.getLogs().stream()
                .filter(log -> log.msg.equals("permission denied for accessory retry again!")).count();
        assertEquals(1, retries);
        assertFalse(printer.retryPending);
        assertFalse(printer.printerReady);
    }

    @Test
    public void newModelFilterTakesOnlyKnownPrintersAndTheOtherFilterOnlyUnknownOnes() {
        // These ids are refused while the new-model filter is on and accepted once it is off, with
        // the same device plugged in.
        UsbPrinterStandIn.plugIn(app, 0x0483, 0x5720, true);
        UsbPrinter printer = UsbPrinter.getInstance();
        printer.requestPrinter();
        assertFalse(printer.printerReady);

        PrinterConfig.getInstance().isNewModel = false;
        printer.requestPrinter();
        assertTrue(printer.printerReady);
    }

    @Test
    public void serialPortIsPickedByModelOpenedAndWrittenAndRead() throws Exception {
        ShadowBuild.setModel("M2");
        SerialControl serial = SerialControl.getInstance();
        serial.initSerial();
        assertEquals("/dev/ttyMT1", serial.portName);
        // Model M2 selects this port name, but the port is only named here, not opened.
        assertFalse(serial.isOpen);

        File port = folder.newFile("ttyMT1");
        // Pointing the port at a temporary file lets openPort succeed and lets the test read back
        // what was written.
        serial.portName = port.getPath();
        serial.openPort();
        assertTrue(serial.isOpen);
        android.serialport.SerialPort opened = serial.mSerialPort;
        serial.initSerial();
        // A second initSerial keeps the port object already open instead of replacing it.
        assertSame(opened, serial.mSerialPort);
        PrinterManager.connectType = 3;
        // Connect type 3 routes sendCommand through the serial port, and the call returns the 2
        // bytes written.
        assertEquals(2, PrinterManager.getInstance().sendCommand(bytes(0x1B, 0x40)));
        assertArrayEquals(bytes(0x1B, 0x40), Files.readAllBytes(port.toPath()));

        File replies = folder.newFile("replies");
        Files.write(replies.toPath(), bytes(0x10, 0x12));
        serial.inputStream = new java.io.FileInputStream(replies);
        byte[] buffer = new byte[8];
        assertEquals(2, serial.readBytes(buffer));
        // readBytes returns the byte count, then -1 at the end of the stream.
        assertEquals(-1, serial.readBytes(buffer));

        // Data that the read handler takes from the port goes to the status thread.
        StatusThreadHolder.statusThread = new PrinterStatusThread();
        Files.write(replies.toPath(), bytes('r', '4'));
        serial.inputStream = new java.io.FileInputStream(replies);
        // Message 100 makes the handler read the port; the reply r4 becomes status 5 on the status
        // thread.
        serial.mHandler.sendEmptyMessage(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, PrinterStatusThread.printerStatus);
    }

    @Test
    public void initPrinterAndConstructorStartTheWorkersAndResetThePrinter() {
        UsbDevice device = UsbPrinterStandIn.plugIn(app, 1305, 8211, true);
        PrinterUtils.initPrinter(1);
        // initPrinter hands four runnables to the executor and sends the reset 0x1B 0x40 directly,
        // since the bytes arrive without any drain.
        assertEquals(4, started.size());
        assertArrayEquals(bytes(0x1B, 0x40), UsbPrinterStandIn.receivedBytes());

        UsbPrinterStandIn.reset();
        started.clear();
        // The constructor repeats the same start-up: four workers and a reset.
        new PrinterUtils();
        assertEquals(4, started.size());
        assertArrayEquals(bytes(0x1B, 0x40), UsbPrinterStandIn.receivedBytes());

        // The printer made anew still hears a detach.
        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED, device, false);
        assertFalse(UsbPrinter.getInstance().printerReady);
    }

    @Test
    public void textIsSentAsRasterSizedByThePaperAndTheTextSettings() {
        connect();
        PrinterUtils.printText("Total\n9.90");
        byte[] plain = drain();
        // The header is 0x1D 0x76 0x30 0 followed by the width in bytes, 48 for 384-dot paper, so
        // the whole output is 8 header bytes plus 48 per row.
        assertArrayEquals(bytes(0x1D, 0x76, 0x30, 0x00, 48, 0), Arrays.copyOf(plain, 6));
        assertEquals(8 + 48 * rasterHeight(plain), plain.length);

        UsbPrinterStandIn.reset();
        PrinterUtils.setTextSize(32);
        PrinterUtils.setTextLineSpacing(2f);
        PrinterUtils.setTextWidth(200);
        PrinterUtils.setAlignment(1);
        PrinterUtils.setTextTypeface(Typeface.MONOSPACE);
        PrinterUtils.printAntiWhiteText("Total\n9.90");
        byte[] inverse = drain();
        // setTextWidth(200) narrows each row to 200 / 8 = 25 bytes, the larger size and spacing
        // make the raster taller, and the inverse text starts with a fully dark byte.
        assertEquals(25, inverse[4]);
        assertTrue(rasterHeight(inverse) > rasterHeight(plain));
        assertEquals((byte) 0xFF, inverse[8]);
    }

    @Test
    public void codesBecomeQrAndBarcodeCommands() {
        connect();
        PrinterUtils.setQrCodeSize(6);
        PrinterUtils.setQrCodeErrorCorrectionLev(49);
        PrinterUtils.printQrCodeAligned(1, "AB");
        PrinterUtils.setBarCodeWidth(3);
        PrinterUtils.setBarCodeHeight(100);
        PrinterUtils.setBarCodeContentPrintPos(2);
        PrinterUtils.printBarCodeAligned("CODE39", 4, 2);
        // Settings go out in call order: QR size 6 and level 49, then alignment 1, the data with
        // length 5 (two characters plus three), the print command and alignment 0. The barcode
        // follows with width 3, height 100, text position 2, alignment 2, type 4 sent as 69 with
        // length 6, and alignment back to 0.
        assertArrayEquals(bytes(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x43, 6,
                0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x45, 49,
                0x1B, 0x61, 1, 0x1D, 0x28, 0x6B, 5, 0, 0x31, 0x50, 0x30, 'A', 'B',
                0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30, 0x1B, 0x61, 0,
                0x1D, 0x77, 3, 0x1D, 0x68, 100, 0x1D, 0x48, 2,
                0x1B, 0x61, 2, 0x1D, 0x6B, 69, 6, 'C', 'O', 'D', 'E', '3', '9', 0x1B, 0x61, 0), drain());
    }

    @Test
    public void doubleQrUsesItsSettingsOnBothPrinterKinds() {
        connect();
        PrinterUtils utils = new PrinterUtils();
        // Clearing the queue leaves only the double QR command for the poll below.
        PrinterUtils.taskQueue.clear();
        utils.setDoubleQRSize(5);
        utils.printDoubleQR("A", "BC");
        // The size of 5 set just before appears inside the command for the newer printer kind.
        assertArrayEquals(bytes(0x1F, 0x51, 0x02, 5, 0, 32, 0, 1, 0, 0, 'A', 0, -64, 0, 2, 0, 6, 'B', 'C'),
                ((PrintCommand) PrinterUtils.taskQueue.poll()).data);

        // A 58 mm printer takes the older command with length fields.
        UsbPrinter.lastVendorId = 14569;
        UsbPrinter.lastProductId = 4749;
        UsbPrinter.productName = "58mm";
        utils.printDoubleQR("A", "BC");
        assertArrayEquals(bytes(0x1A, 0x36, 32, -64, 0, 0, 0, 4, 0, 'A', 0, 0, 0, 5, 0, 'B', 'C'),
                ((PrintCommand) PrinterUtils.taskQueue.poll()).data);
    }

    @Test
    public void imagesAreSentAsRasterBlocksInOrder() {
        connect();
        Bitmap image = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        image.setPixel(0, 0, Color.BLACK);
        image.setPixel(9, 1, Color.BLACK);
        PrinterUtils.printSingleBitmap(image);
        ArrayList<Bitmap> images = new ArrayList<>(Arrays.asList(image, image));
        PrinterUtils.printMultiBitmap(1, images);
        // A 10x2 image packs into 2 bytes per row: row 0 has only dot 0 set (0x80 0x00), and row 1
        // only dot 9, which is bit 6 of its second byte (0x00 0x40).
        byte[] block = bytes(0x1D, 0x76, 0x30, 0, 2, 0, 2, 0, 0x80, 0, 0, 0x40);
        // The expected output is the single block, then the two images of printMultiBitmap between
        // alignment 1 and alignment 0: three blocks plus two 3-byte commands.
        byte[] expected = new byte[3 * block.length + 6];
        System.arraycopy(block, 0, expected, 0, block.length);
        System.arraycopy(bytes(0x1B, 0x61, 1), 0, expected, block.length, 3);
        System.arraycopy(block, 0, expected, block.length + 3, block.length);
        System.arraycopy(block, 0, expected, 2 * block.length + 3, block.length);
        System.arraycopy(bytes(0x1B, 0x61, 0), 0, expected, 3 * block.length + 3, 3);
        assertArrayEquals(expected, drain());
    }

    @Test
    public void firstImageOnAn80mmPrinterIs576DotsWide() {
        UsbPrinterStandIn.plugIn(app, 14569, 4750, "TP80 printer", true);
        PrinterUtils.initPrinter(1);
        UsbPrinterStandIn.reset();
        PrinterUtils.printSingleBitmap(Bitmap.createBitmap(600, 6, Bitmap.Config.ARGB_8888));
        // On this printer a 600x6 image is scaled to 576 dots, which is 72 bytes per row, and to a
        // height of 6 x 576 / 600 = 5.76, sent as 5.
        assertArrayEquals(bytes(0x1D, 0x76, 0x30, 0, 72, 0, 5, 0), Arrays.copyOf(drain(), 8));
    }

    @Test
    public void columnsAreSentAsOneRasterRowAndBadColumnsAsNothing() {
        connect();
        // Two columns weighted 2 to 1 and aligned left and right come out as one raster 48 bytes
        // wide.
        PrinterUtils.printColumnsText(new String[]{"Tea", "1.00"}, new int[]{2, 1}, new int[]{0, 2}, new int[]{24, 30});
        byte[] row = drain();
        assertArrayEquals(bytes(0x1D, 0x76, 0x30, 0, 48, 0), Arrays.copyOf(row, 6));
        assertEquals(8 + 48 * rasterHeight(row), row.length);

        UsbPrinterStandIn.reset();
        // A zero weight, or alignment 3, makes the call send nothing at all.
        PrinterUtils.printColumnsText(new String[]{"Tea", "1.00"}, new int[]{2, 0}, new int[]{0, 2}, new int[]{24, 24});
        PrinterUtils.printColumnsText(new String[]{"Tea", "1.00"}, new int[]{2, 1}, new int[]{0, 3}, new int[]{24, 24});
        assertEquals(0, drain().length);
    }

    @Test
    public void rawCommandsAndPaperControlGoOutAsGiven() {
        connect();
        PrinterUtils.sendRAWData("1b40");
        PrinterUtils.sendRAWData("");
        PrinterUtils.sendRAWData("0a0");
        PrinterUtils.partialCut();
        PrinterUtils.printAndFeedPaper(5);
        PrinterUtils.printAndLineFeed();
        PrinterUtils.setLeftMargin(300);
        PrinterUtils.setCodeAlignment(2);
        PrinterUtils.setPageFormat(10);
        // Hex strings go out as bytes: 1b40 as 0x1B 0x40, the empty string as nothing, and the
        // odd-length 0a0 as 0x0A only. Left margin 300 goes out low byte first as 0x2C 0x01, and
        // setPageFormat adds no bytes.
        assertArrayEquals(bytes(0x1B, 0x40, 0x0A, 0x1D, 0x56, 1, 0x1B, 0x4A, 5, 0x0A, 0x1D, 0x4C, 0x2C, 1, 0x1B, 0x61, 2), drain());
    }

    @Test
    public void statusQueriesReachListenersAndTheCachedStatus() {
        // Permission comes after initPrinter, as on a first run: the status thread still polls.
        UsbDevice device = UsbPrinterStandIn.plugIn(app, 1305, 8211, false);
        PrinterUtils.initPrinter(1);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        broadcast("com.android.example.USB_PERMISSION", device, true);
        UsbPrinterStandIn.reset();
        List<Integer> heard = new ArrayList<>();
        // The listener records each status the poller reports.
        PrinterStatusThread.listeners.put(1L, (PrinterStatusListener) heard::add);
        UsbPrinterStandIn.reply = bytes(0x12);
        PrinterStatusThread poller = StatusThreadHolder.statusThread;
        poller.requestStatus(true);
        UsbPrinterStandIn.reply = bytes('r', '4');
        poller.requestStatus(true);
        assertArrayEquals(bytes(0x10, 0x04, 0x02, 0x10, 0x04, 0x02), UsbPrinterStandIn.receivedBytes());
        assertEquals(Arrays.asList(0, 5), heard);
        assertEquals(5, PrinterUtils.getPrinterStatus());

        PrinterStatusThread.listeners.clear();
        UsbPrinterStandIn.reply = bytes(0x1A);
        // queryPrinterStatus returns the mapped reply itself, so 0x1A (26) gives 5 and 0x12 (18)
        // gives 0, as in the mapping table below.
        assertEquals(5, PrinterUtils.queryPrinterStatus(1));
        UsbPrinterStandIn.reply = bytes(0x12);
        assertEquals(0, PrinterUtils.queryPrinterStatus(1));
    }

    @Test
    public void fiftyIdleRepliesInARowResetTheConnection() {
        connect();
        PrinterStatusThread reader = new PrinterStatusThread();
        // A reply of r0 sets status 0 before the idle replies begin.
        reader.onDataReceived(bytes('r', '0'));
        assertEquals(0, PrinterStatusThread.printerStatus);
        for (int i = 0; i < 50; i++) {
            reader.onDataReceived(bytes(0xFF));
        }
        // Fifty 0xFF replies only raise the count; the fifty-first resets the count and sets both
        // the thread's and the manager's status to -1.
        assertEquals(50, reader.idleCount);
        reader.onDataReceived(bytes(0xFF));
        assertEquals(0, reader.idleCount);
        assertEquals(-1, PrinterStatusThread.printerStatus);
        assertEquals(-1, PrinterManager.printerState);
    }

    @Test
    public void clearingDropsQueuedWorkAndModesChangeThePipeline() {
        connect();
        PrinterUtils.printText("left behind");
        PrintJob job = new PrintJob();
        PrinterManager.printList.offer(job);
        // Clearing empties the command queue and the job list and marks the sender ready.
        PrinterUtils.clearTransPrintBuffer();
        assertTrue(PrinterUtils.taskQueue.isEmpty());
        assertTrue(PrinterManager.printList.isEmpty());
        assertTrue(PrintThread.ready);

        PrinterUtils utils = new PrinterUtils();
        // Turning on the anti-white state also brings a -1 printer state back to 0.
        PrinterManager.printerState = -1;
        utils.setAntiWhiteState(true);
        assertTrue(PrinterManager.getInstance().antiWhite);
        assertEquals(0, PrinterManager.printerState);
        PrinterUtils.setPrintMode(1);
        assertEquals(1, PrinterManager.printMode);
    }

    @Test
    public void statusBytesMapToPrinterStates() {
        // Pairs of reply value and expected state: 0 gives -1, 22 and 50 give 99, and each of the
        // others maps to the value listed with it.
        int[][] cases = {{0, -1}, {1, 1}, {18, 0}, {22, 99}, {50, 99}, {7, 7}, {8, 8}, {26, 5}, {3, 3}};
        for (int[] c : cases) {
            assertEquals(c[1], PrinterStatusThread.mapStatusCode(c[0]));
        }
        assertEquals(0, PrinterManager.getInstance().parseStatus((byte) 0));

        // 0x72 as the last byte carries no status character; the reply falls to the other rules.
        new StatusCallback(new PrinterStatusThread(), false).onStatusReceived(true, bytes(0x31, 0x72));
        assertEquals(0, PrinterStatusThread.printerStatus);
        // The same reply shape through onDataReceived, with 0x20 first, leaves the raw last byte
        // 0x72 = 114 as the status.
        new PrinterStatusThread().onDataReceived(bytes(0x20, 0x72));
        assertEquals(114, PrinterStatusThread.printerStatus);
    }

    @Test
    public void barcodesKeepToTheirTypesCharactersAndLength() {
        // Type 2 with 12 digits gives type byte 67 and length 12, and passing 67 itself gives the
        // same bytes.
        assertArrayEquals(bytes(0x1D, 0x6B, 67, 12, '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '1', '2'),
                EscPosWriter.buildBarCode(2, "123456789012"));
        assertArrayEquals(EscPosWriter.buildBarCode(2, "123456789012"), EscPosWriter.buildBarCode(67, "123456789012"));
        // A wrong length, lowercase for type 4, or short or empty data for types 5, 9 and 8
        // returns null instead of bytes.
        assertNull(EscPosWriter.buildBarCode(2, "12345"));
        assertNull(EscPosWriter.buildBarCode(4, "lower"));
        assertNull(EscPosWriter.buildBarCode(5, "123"));
        assertNull(EscPosWriter.buildBarCode(9, "1"));
        assertNull(EscPosWriter.buildBarCode(8, ""));
        // For type 8, data without a leading code-set prefix gets {B added, while data that
        // already starts with {C is kept as it is.
        assertArrayEquals(bytes(0x1D, 0x6B, 73, 4, '{', 'B', 'a', 'b'), EscPosWriter.buildBarCode(8, "ab"));
        assertArrayEquals(bytes(0x1D, 0x6B, 73, 4, '{', 'C', '1', '2'), EscPosWriter.buildBarCode(8, "{C12"));
        char[] longText = new char[253];
        Arrays.fill(longText, 'x');
        // 253 characters plus the 2-byte prefix fill the 255 limit of the length byte, so the
        // result is 4 header bytes + 255 = 259; one more character returns null.
        assertEquals(259, EscPosWriter.buildBarCode(8, new String(longText)).length);
        assertNull(EscPosWriter.buildBarCode(8, new String(longText) + "x"));
    }

    @Test
    public void rasterPacksDarkOpaqueDotsHighBitFirst() {
        Bitmap image = Bitmap.createBitmap(9, 1, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        image.setPixel(1, 0, Color.BLACK);
        image.setPixel(2, 0, Color.TRANSPARENT);
        image.setPixel(3, 0, Color.DKGRAY);
        image.setPixel(4, 0, Color.LTGRAY);
        image.setPixel(8, 0, Color.BLACK);
        // Dots 1 and 3 (black and dark gray) give 0x50 in the first byte, and dot 8 gives 0x80 in
        // the second. The transparent and light gray dots stay clear at threshold 118, and filling
        // transparency before using threshold 98 gives the same bytes.
        assertArrayEquals(bytes(0x50, 0x80), imaging.BitmapUtils.toRasterData(image, 118));
        assertArrayEquals(bytes(0x50, 0x80), imaging.BitmapUtils.toRasterData(imaging.BitmapUtils.fillTransparent(image), 98));

        Bitmap wide = Bitmap.createBitmap(768, 4, Bitmap.Config.ARGB_8888);
        // A 768-dot-wide image is scaled to 384 dots (48 bytes), and its 4 rows to 2.
        byte[] scaled = PrinterThread.toRasterBytes(wide);
        assertEquals(48, scaled[4]);
        assertEquals(2, rasterHeight(scaled));
    }

    @Test
    public void largeUsbWritesGoOutIn16384ByteChunks() {
        connect();
        byte[] data = new byte[40000];
        assertEquals(40000, UsbPrinter.getInstance().writeData(data.length, data));
        // 40000 bytes go out as two 16384-byte transfers and the 7232 bytes left over.
        assertEquals(Arrays.asList(16384, 16384, 7232), UsbPrinterStandIn.transfers);
    }
}
