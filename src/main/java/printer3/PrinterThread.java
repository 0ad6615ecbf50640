/*
 * Runs a polling loop that takes print commands one at a time from the shared task queue in
 * printer2.PrinterUtils and turns each into printer output or a settings change. Setting commands
 * write fields on the printer3 PrinterUtils singleton or its static connectMode and paperWidth.
 * Later text rendering and image conversion read those values, so setting commands must be queued
 * before the output commands they should affect. Output commands render or take a bitmap, convert
 * it with one of the static converters into a GS v 0 raster block sized from paperWidth, and pass
 * the bytes to sendBytes. The busy flag, and removing each finished command, make the loop take
 * the next command only after the previous one is done.
 */
package printer3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextPaint;

import imaging.BitmapUtils;

import printjob.PrintCommand;
import printjob.PrintJob;

import util.ByteUtils;
import printsupport.PrintCallback;
import printsupport.StyleCache;

import textrender.TextRenderer;

import textstyle.TextStyle;

import unnamed.ConstantNames;

public final class PrinterThread implements Runnable {
    /**
     * The bitmap most recently rendered or prepared by processCommand, kept after sending; image
     * commands overwrite it, while setting commands and the byte-only cases leave the previous
     * value in place.
     */
    public Bitmap lastBitmap;
    /**
     * True while a command is being handled: run sets it just before calling processCommand, and
     * processCommand clears it at the end, including after a caught exception.
     */
    public boolean busy;
    /**
     * Bytes built for the current command. They are reset to an empty array at the start of every
     * processCommand call, so settings-only commands return an empty array.
     */
    public byte[] printBytes;

    /**
     * Starts idle with nothing pending, so the first pass of run can pick up a queued command at
     * once.
     */
    public PrinterThread() {
        busy = false;
        printBytes = new byte[0];
    }

    /**
     * Handles one command and returns the bytes it built. The result is empty for setting
     * commands, for unknown types, and when an exception is thrown before printBytes is assigned.
     * Exceptions inside the switch are printed and swallowed. After that the command is removed
     * from the printer2 task queue and busy is cleared whether or not one was caught, so a failing
     * command does not stay at the head of the queue.
     */
    public final byte[] processCommand(PrintCommand command) {
        try {
            // Clearing this first keeps a previous command's bytes out of the return value and out
            // of the concatenation in cases 22 and 24.
            printBytes = new byte[0];
            if (printer2.PrinterUtils.printMode == 1) {
                com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread", "position:111   " + command.toString());
            }
            switch (command.type) {
                case 1: {
                    PrinterUtils.getInstance();
                    com.bumptech.glide.SdkUtils.logE("IminPrintUtilsTH", "getClearPrint  ");
                    // The two bytes are the ESC/POS ESC @ initialize sequence, sent as-is.
                    printBytes = new byte[]{27, 64};
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 3: {
                    // Raw data goes to the printer unchanged, with no header added.
                    printBytes = command.data;
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 4: {
                    PrinterUtils utils = PrinterUtils.getInstance();
                    int alignment = command.alignment;
                    com.bumptech.glide.SdkUtils.logD("test_1_22", "setAlignment   " + alignment);
                    // Any value other than 0, 1 or 2 matches no case and keeps whatever alignment
                    // was set earlier.
                    switch (alignment) {
                        case 0:
                            utils.alignment = Layout.Alignment.ALIGN_NORMAL;
                            break;
                        case 1:
                            utils.alignment = Layout.Alignment.ALIGN_CENTER;
                            break;
                        case 2:
                            utils.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                            break;
                    }
                    break;
                }
                case 5:
                    PrinterUtils.getInstance().setTextSize(command.intValue);
                    break;
                case 6: {
                    PrinterUtils utils = PrinterUtils.getInstance();
                    Typeface typeface = command.typeface;
                    // A null typeface falls back to Typeface.DEFAULT rather than clearing the
                    // font.
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT;
                    }
                    utils.typeface = typeface;
                    if (utils.textPaint == null) {
                        utils.textPaint = new TextPaint();
                    }
                    // Applying only the family drops from the paint any style that case 7 set
                    // earlier. The typefaceStyle field keeps its value, but it is not applied
                    // again until another case 7 runs.
                    utils.textPaint.setTypeface(utils.typeface);
                    break;
                }
                case 7: {
                    PrinterUtils utils = PrinterUtils.getInstance();
                    utils.typefaceStyle = command.intValue;
                    if (utils.textPaint == null) {
                        utils.textPaint = new TextPaint();
                    }
                    // Combines the family stored by case 6 with the new style. For the style to
                    // apply to the chosen font, case 6 must come before case 7.
                    utils.textPaint.setTypeface(Typeface.create(utils.typeface, utils.typefaceStyle));
                    break;
                }
                case 8: {
                    PrinterUtils utils = PrinterUtils.getInstance();
                    float scale = command.floatValue;
                    // Zero or negative scales are replaced by 1.0; for example, -2.0 is stored as
                    // 1.0 while 1.5 is kept.
                    if (scale < 0.0f || scale == 0.0f) {
                        scale = 1.0f;
                    }
                    utils.textScale = scale;
                    break;
                }
                case 9:
                    PrinterUtils.getInstance().printSelfTest();
                    break;
                case 10:
                    PrinterUtils.getInstance().printSeparator();
                    break;
                case 11:
                    PrinterUtils.getInstance().setTextLetterSpacing(command.floatValue);
                    break;
                case 12: {
                    PrinterUtils.getInstance();
                    int mode = command.intValue;
                    // connectMode is static and is later passed to TextRenderer by cases 29, 31
                    // and 32.
                    PrinterUtils.connectMode = mode;
                    break;
                }
                case 13: {
                    PrinterUtils.getInstance();
                    int width = command.intValue;
                    // paperWidth is static and is the width every converter below scales to, so it
                    // has to be set before the image or text commands it should govern.
                    PrinterUtils.paperWidth = width;
                    break;
                }
                case 14:
                    PrinterUtils.getInstance().setLineSpacing(command.intValue);
                    break;
                case 15: {
                    lastBitmap = PrinterUtils.getInstance().buildColumnsBitmap(
                            command.columnTexts, command.columnWidths, command.columnAligns, command.columnSizes);
                    // If column rendering returns null, hasError logs true, and the converter then
                    // throws on getWidth. The outer catch absorbs this, so nothing is sent for the
                    // command.
                    boolean hasError = lastBitmap == null;
                    com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread", "------> printColumnsText 3      " + hasError);
                    printBytes = toRasterBytesMode98(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 16: {
                    PrinterUtils utils = PrinterUtils.getInstance();
                    String content = command.text;
                    lastBitmap = utils.printBarCodeBitmap(command.intValue, content);
                    printBytes = toRasterBytesMode98(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 17: {
                    PrinterUtils utils = PrinterUtils.getInstance();
                    String content = command.text;
                    lastBitmap = utils.printQrBitmap(command.intValue, content);
                    printBytes = toRasterBytesMode98(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 18: {
                    // The barcode is built directly as bytes with no bitmap step, so lastBitmap
                    // keeps its previous value.
                    printBytes = PrinterUtils.getInstance().buildBarCodeBytes(command.columnTexts);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 21:
                case 23:
                case 254: {
                    // Cases 21, 23 and 254 share this path: fillTransparent, then convertToGray,
                    // then toRasterBytes. Cases 27 and 28 differ only by skipping fillTransparent.
                    lastBitmap = BitmapUtils.fillTransparent(command.bitmap);
                    lastBitmap = BitmapUtils.convertToGray(lastBitmap);
                    printBytes = toRasterBytes(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 22:
                case 24: {
                    // Each bitmap is converted separately with its own 8-byte header, and the
                    // blocks are appended in list order so one sendBytes call carries them all. An
                    // empty list sends an empty array.
                    for (int i = 0; i < command.bitmaps.size(); i++) {
                        Bitmap bmp = BitmapUtils.convertToGray(BitmapUtils.fillTransparent((Bitmap) command.bitmaps.get(i)));
                        byte[] rasterBytes = toRasterBytes(bmp);
                        printBytes = ByteUtils.concat(printBytes, rasterBytes);
                    }
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 26: {
                    Bitmap bmp = command.bitmap;
                    // There is no fill or gray step here. toThresholdBytes reads the raw pixels,
                    // so any pixel that is not opaque white and has a set alpha high bit prints as
                    // a dot. lastBitmap is not updated.
                    printBytes = toThresholdBytes(bmp);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 27:
                case 28: {
                    lastBitmap = command.bitmap;
                    lastBitmap = BitmapUtils.convertToGray(lastBitmap);
                    printBytes = toRasterBytes(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 29: {
                    PrinterUtils.getInstance();
                    String text = command.text;
                    // The current connectMode is logged and passed to the renderer. Only a
                    // non-null result is trimmed; a null one reaches the converter and throws,
                    // which the outer catch absorbs.
                    int type = PrinterUtils.connectMode;
                    com.bumptech.glide.SdkUtils.logE("IminPrintUtilsTH",
                            "接收到要打印的文字 bitmaps.size()=== 77373r6r6r6  connectType==     "
                                    + type + "   0");
                    Bitmap bmp = TextRenderer.renderText(type, text);
                    if (bmp != null) {
                        bmp = BitmapUtils.trim(bmp);
                    }
                    lastBitmap = bmp;
                    printBytes = toRasterBytesMode98(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 30: {
                    PrinterUtils.getInstance();
                    String text = command.text;
                    // Unlike cases 29, 31 and 32, this bitmap is not trimmed before conversion.
                    Bitmap textBitmap = PrinterUtils.createTextBitmap(text);
                    lastBitmap = textBitmap;
                    printBytes = toRasterBytesMode98(textBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 31: {
                    PrinterUtils.getInstance();
                    String text = command.text;
                    TextRenderer.ensureInitialized();
                    // The lookup uses a boxed Integer 0, so it finds the style registered under
                    // key 0 in StyleCache. ensureInitialized runs before rendering. Case 32 runs
                    // identical code.
                    Integer key = 0;
                    Bitmap bmp = TextRenderer.renderStyledText(PrinterUtils.connectMode, StyleCache.styles.get(key), text);
                    if (bmp != null) {
                        bmp = BitmapUtils.trim(bmp);
                    }
                    lastBitmap = bmp;
                    printBytes = toRasterBytesMode98(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 32: {
                    PrinterUtils.getInstance();
                    String text = command.text;
                    TextRenderer.ensureInitialized();
                    Integer key = 0;
                    Bitmap bmp = TextRenderer.renderStyledText(PrinterUtils.connectMode, StyleCache.styles.get(key), text);
                    if (bmp != null) {
                        bmp = BitmapUtils.trim(bmp);
                    }
                    lastBitmap = bmp;
                    printBytes = toRasterBytesMode98(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 33: {
                    lastBitmap = command.bitmap;
                    lastBitmap = BitmapUtils.convertToGray(lastBitmap);
                    // This image goes through toRasterBytesAlt and is queued as a raw PrintJob on
                    // printQueue with no callback, instead of being sent immediately. Its bytes
                    // are still returned to the caller.
                    printBytes = toRasterBytesAlt(lastBitmap);
                    PrinterUtils.getInstance();
                    byte[] data = printBytes;
                    PrintJob task = new PrintJob();
                    task.active = true;
                    task.raw = true;
                    task.data = data;
                    task.callback = null;
                    PrinterUtils.printQueue.offer(task);
                    break;
                }
                case 34: {
                    Bitmap bmp = command.bitmap;
                    lastBitmap = BitmapUtils.fillTransparent(bmp);
                    // The image is dithered rather than thresholded. There is no convertToGray
                    // call here because toDitheredBytes does its own gray conversion. Case 35 runs
                    // the same steps.
                    printBytes = toDitheredBytes(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 35: {
                    Bitmap bmp = command.bitmap;
                    lastBitmap = BitmapUtils.fillTransparent(bmp);
                    printBytes = toDitheredBytes(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 36: {
                    lastBitmap = BitmapUtils.fillTransparent(command.bitmap);
                    lastBitmap = BitmapUtils.convertToGray(lastBitmap);
                    printBytes = toRasterBytes(lastBitmap);
                    PrinterUtils.getInstance().sendBytes(printBytes);
                    break;
                }
                case 80:
                case 81: {
                    PrinterUtils utils = PrinterUtils.getInstance();
                    // A new zero-filled five-byte array is passed as the header, together with the
                    // payload and a PrintCallback built from 20 and the command.
                    byte[] header = new byte[5];
                    byte[] data = command.data;
                    PrintCallback cb = new PrintCallback(20, command);
                    utils.sendWithCallback(header, data, cb);
                    break;
                }
                case 82: {
                    PrinterUtils utils = PrinterUtils.getInstance();
                    // Same pattern as cases 80 and 81, with a zero-filled 19-byte header and a
                    // callback built from 17.
                    byte[] header = new byte[19];
                    byte[] data = command.data;
                    PrintCallback cb = new PrintCallback(17, command);
                    utils.sendWithCallback(header, data, cb);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so it runs after caught failures too. It removes the same
        // command that run peeked.
        printer2.PrinterUtils.taskQueue.remove(command);
        busy = false;
        return printBytes;
    }

    @Override
    public final void run() {
        // Gives this thread a Looper, which Android requires before a Handler can be created on
        // it. Looper.prepare throws if called twice on one thread, so run must not be invoked
        // again on the same thread.
        Looper.prepare();
        // The loop never exits, and each pass sleeps at least 10 ms at its end.
        while (true) {
            try {
                printer2.PrinterUtils manager = printer2.PrinterUtils.instance;
                try {
                    if (!busy) {
                        if (printer2.PrinterUtils.taskQueue != null && printer2.PrinterUtils.taskQueue.size() > 0) {
                            // peek leaves the command at the head; processCommand removes it when
                            // finished. busy is set before the call and cleared by processCommand.
                            PrintCommand next = (PrintCommand) printer2.PrinterUtils.taskQueue.peek();
                            if (next != null) {
                                busy = true;
                                processCommand(next);
                            }
                        } else {
                            // With a null or empty queue, the 50 ms sleep plus the 2 ms and 10 ms
                            // sleeps below give about 62 ms between polls.
                            SystemClock.sleep(50L);
                        }
                        SystemClock.sleep(2L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            SystemClock.sleep(10L);
        }
    }

    /**
     * Bitmaps wider than paperWidth are scaled down to that width rounded up to a multiple of 8,
     * keeping the aspect ratio; narrower bitmaps are not enlarged. Example: an 800x400 bitmap with
     * paperWidth 576 becomes 576x288, giving 72 bytes per row and a header of
     * 29,118,48,0,72,0,32,1.
     */
    public static byte[] toRasterBytes(Bitmap bmp) {
        com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread",
                ConstantNames.startBuilder(PrinterUtils.paperWidth,
                        "------>返回值 getBitmapByte newWidth ", "     ")
                        .append(bmp.getWidth()).toString());
        com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread",
                "------>返回值 getBitmapByte newWidth 3 " + PrinterUtils.paperWidth
                        + "     " + bmp.getWidth());

        int targetWidth = PrinterUtils.paperWidth;
        // Rounds up to a whole byte of dots: 576 stays 576, while 380 becomes 384, so the scaled
        // width can exceed paperWidth by up to 7.
        int aligned = (targetWidth + 7) / 8 * 8;
        // The height is computed even when no scaling happens, and integer division truncates; for
        // example, 401 rows scaled from 800 to 576 gives 288.
        int targetHeight = bmp.getHeight() * aligned / bmp.getWidth();
        if (bmp.getWidth() > targetWidth) {
            bmp = BitmapUtils.scale(bmp, aligned, targetHeight);
        }

        // Ceiling division: a 385-dot width needs 49 bytes, with only one pixel in the last byte.
        int bytesPerRow = bmp.getWidth() % 8 == 0
                ? bmp.getWidth() / 8
                : bmp.getWidth() / 8 + 1;
        int height = bmp.getHeight();
        byte[] raster = BitmapUtils.toRasterData(bmp, 118);

        // GS v 0 raster image header
        byte[] result = new byte[raster.length + 8];
        // The header is GS v 0 with mode 0, followed by bytes per row and row count, each written
        // low byte then high byte.
        result[0] = 29;
        result[1] = 118;
        result[2] = 48;
        result[3] = 0;
        result[4] = (byte) (bytesPerRow % 256);
        result[5] = (byte) (bytesPerRow / 256);
        result[6] = (byte) (height % 256);
        result[7] = (byte) (height / 256);

        // The raster data follows the 8-byte header unchanged, so the array is the raster length
        // plus 8.
        for (int i = 0; i < raster.length; i++) {
            result[8 + i] = raster[i];
        }
        return result;
    }

    /**
     * Converts a bitmap with a fixed rule instead of dithering. Every pixel's ARGB int is tested
     * directly, eight pixels per byte, with the leftmost pixel in the high bit and rows packed one
     * after another.
     */
    public static byte[] toThresholdBytes(Bitmap bmp) {
        com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread",
                "------>返回值 getBitmapByte1 3      " + bmp.getWidth());

        int targetWidth = PrinterUtils.paperWidth;
        if (bmp.getWidth() > targetWidth) {
            int aligned = (targetWidth + 7) / 8 * 8;
            int targetHeight = bmp.getHeight() * aligned / bmp.getWidth();
            com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread",
                    ConstantNames.startBuilder(targetWidth,
                            "------>返回值 getBitmapByte newWidth 2  ", "     ")
                            .append(bmp.getWidth()).toString());
            // Scaling happens only when the bitmap is wider than paperWidth, so the height
            // computation cannot run for bitmaps that keep their size.
            bmp = Bitmap.createScaledBitmap(bmp, aligned, targetHeight, true);
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        // Example: a width of 20 gives 2 full bytes plus remainder 4, so bytesPerRow is 3.
        int bytesPerRow = width / 8;
        int remainder = width % 8;
        if (remainder > 0) {
            bytesPerRow++;
        }

        // GS v 0 raster image header
        byte[] result = new byte[bytesPerRow * height + 8];
        result[0] = 29;
        result[1] = 118;
        result[2] = 48;
        result[3] = 0;
        // The cast keeps the low byte and the shift gives the high byte, the same values the other
        // converters get with %256 and /256 for non-negative sizes.
        result[4] = (byte) bytesPerRow;
        result[5] = (byte) (bytesPerRow >> 8);
        result[6] = (byte) height;
        result[7] = (byte) (height >> 8);

        // Any pixel other than pure white is printed as a black dot
        int ptr = 8;
        int inputIdx = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < bytesPerRow - 1; col++) {
                int b = 0;
                // Opaque white is the int -1. Values below -1 have the alpha high bit set and are
                // not pure white, so they print. Pixels whose alpha is below 0x80 are non-negative
                // ints and stay blank.
                if (pixels[inputIdx++] < -1) b += 128;
                if (pixels[inputIdx++] < -1) b += 64;
                if (pixels[inputIdx++] < -1) b += 32;
                if (pixels[inputIdx++] < -1) b += 16;
                if (pixels[inputIdx++] < -1) b += 8;
                if (pixels[inputIdx++] < -1) b += 4;
                if (pixels[inputIdx++] < -1) b += 2;
                if (pixels[inputIdx++] < -1) b += 1;
                result[ptr++] = (byte) b;
            }

            // The loop above writes one byte fewer than bytesPerRow, so this last byte completes
            // the row in both branches.
            int tail = 0;
            if (remainder == 0) {
                // With no remainder, the last byte is a full 8 pixels; for a width of 16, the loop
                // writes 1 byte and this branch consumes pixels 8 to 15.
                for (int bit = 8; bit > remainder; bit--) {
                    if (pixels[inputIdx++] < -1) {
                        tail += 1 << (bit - 1);
                    }
                }
            } else {
                // With a remainder, only that many pixels fill the high bits and the low bits stay
                // zero; for a width of 20, pixels 16 to 19 set bits 7 to 4.
                for (int bit = 0; bit < remainder; bit++) {
                    if (pixels[inputIdx++] < -1) {
                        tail += 1 << (7 - bit);
                    }
                }
            }
            result[ptr++] = (byte) tail;
        }
        return result;
    }

    /**
     * Produces the same scaling, header and data as toRasterBytes, passing 118 to toRasterData;
     * only case 33 uses it.
     */
    public static byte[] toRasterBytesAlt(Bitmap bmp) {
        com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread",
                "------>返回值 getBitmapByte2 3      " + bmp.getWidth());

        int targetWidth = PrinterUtils.paperWidth;
        int aligned = (targetWidth + 7) / 8 * 8;
        int targetHeight = bmp.getHeight() * aligned / bmp.getWidth();
        if (bmp.getWidth() > targetWidth) {
            bmp = BitmapUtils.scale(bmp, aligned, targetHeight);
        }

        int bytesPerRow = bmp.getWidth() % 8 == 0
                ? bmp.getWidth() / 8
                : bmp.getWidth() / 8 + 1;
        int height = bmp.getHeight();
        byte[] raster = BitmapUtils.toRasterData(bmp, 118);

        // GS v 0 raster image header
        byte[] result = new byte[raster.length + 8];
        result[0] = 29;
        result[1] = 118;
        result[2] = 48;
        result[3] = 0;
        result[4] = (byte) (bytesPerRow % 256);
        result[5] = (byte) (bytesPerRow / 256);
        result[6] = (byte) (height % 256);
        result[7] = (byte) (height / 256);

        for (int i = 0; i < raster.length; i++) {
            result[8 + i] = raster[i];
        }
        return result;
    }

    /**
     * Scales and converts to gray, then applies Floyd-Steinberg error diffusion so mid-tones
     * become patterns of black and white dots. The result is packed like toRasterBytesMode98.
     */
    public static byte[] toDitheredBytes(Bitmap bmp) {
        com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread",
                "------>返回值 getBitmapByte2 3      " + bmp.getWidth());

        int targetWidth = PrinterUtils.paperWidth;
        int aligned = (targetWidth + 7) / 8 * 8;
        int targetHeight = bmp.getHeight() * aligned / bmp.getWidth();
        if (bmp.getWidth() > targetWidth) {
            bmp = BitmapUtils.scale(bmp, aligned, targetHeight);
        }
        bmp = BitmapUtils.convertToGray(bmp);

        // The image is redrawn through a saturation-0 color matrix into a new bitmap of the same
        // size and config, so all three color channels hold the same luminance.
        Bitmap gray = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        Canvas canvas = new Canvas(gray);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmp, 0.0f, 0.0f, paint);

        int width = gray.getWidth();
        int height = gray.getHeight();
        int[] pixels = new int[width * height];
        gray.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] brightness = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Because the channels are equal after desaturation, the red channel alone serves
                // as brightness from 0 to 255.
                brightness[width * y + x] = (pixels[width * y + x] & 0xFF0000) >> 16;
            }
        }

        // Floyd-Steinberg error diffusion to black and white
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int idx = width * y + x;
                // newPixel starts as the pixel's brightness and becomes the quantization error: it
                // stays unchanged when the pixel is set black and has 255 subtracted when it is
                // set white.
                int newPixel = brightness[idx];
                int threshold = 128;
                if (newPixel >= threshold) {
                    pixels[idx] = 0xFFFFFFFF;
                    newPixel -= 255;
                } else {
                    pixels[idx] = 0xFF000000;
                }

                // The error spreads 7/16 right, 5/16 below, 1/16 below-right and 3/16 below-left,
                // using truncating integer division. Example: brightness 200 becomes white with
                // error -55, so the right neighbour gets -24, the one below -17, below-right -3
                // and below-left -10.
                if (x < width - 1 && y < height - 1) {
                    brightness[idx + 1] += newPixel * 7 / 16;
                    brightness[(y + 1) * width + x] += newPixel * 5 / 16;
                    brightness[(y + 1) * width + x + 1] += newPixel / 16;
                    if (x > 0) {
                        brightness[(y + 1) * width + x - 1] += newPixel * 3 / 16;
                    }
                } else if (x == width - 1 && y < height - 1) {
                    brightness[(y + 1) * width + x] += newPixel * 5 / 16;
                } else if (x < width - 1 && y == height - 1) {
                    brightness[idx + 1] += newPixel * 7 / 16;
                }
            }
        }

        // The black and white pixel array is written into a fresh bitmap so toRasterData packs the
        // dithered result rather than the gray image.
        Bitmap dithered = Bitmap.createBitmap(width, height, gray.getConfig());
        dithered.setPixels(pixels, 0, width, 0, 0, width, height);

        int bytesPerRow = dithered.getWidth() % 8 == 0
                ? dithered.getWidth() / 8
                : dithered.getWidth() / 8 + 1;
        int rasterHeight = dithered.getHeight();
        // Passes 98 to toRasterData, as toRasterBytesMode98 does, and then adds the same GS v 0
        // header.
        byte[] raster = BitmapUtils.toRasterData(dithered, 98);

        // GS v 0 raster image header
        byte[] result = new byte[raster.length + 8];
        result[0] = 29;
        result[1] = 118;
        result[2] = 48;
        result[3] = 0;
        result[4] = (byte) (bytesPerRow % 256);
        result[5] = (byte) (bytesPerRow / 256);
        result[6] = (byte) (rasterHeight % 256);
        result[7] = (byte) (rasterHeight / 256);

        for (int i = 0; i < raster.length; i++) {
            result[8 + i] = raster[i];
        }
        return result;
    }

    /**
     * Same scaling and header as toRasterBytes, but passes 98 instead of 118 to toRasterData. It
     * is used for rendered text, columns, barcodes and QR codes.
     */
    public static byte[] toRasterBytesMode98(Bitmap bmp) {
        com.bumptech.glide.SdkUtils.logD("IminPrintUtils_PrinterThread",
                "------>返回值 getBitmapByte2 3      " + bmp.getWidth());

        int targetWidth = PrinterUtils.paperWidth;
        int aligned = (targetWidth + 7) / 8 * 8;
        int targetHeight = bmp.getHeight() * aligned / bmp.getWidth();
        if (bmp.getWidth() > targetWidth) {
            bmp = BitmapUtils.scale(bmp, aligned, targetHeight);
        }

        int bytesPerRow = bmp.getWidth() % 8 == 0
                ? bmp.getWidth() / 8
                : bmp.getWidth() / 8 + 1;
        int height = bmp.getHeight();
        byte[] raster = BitmapUtils.toRasterData(bmp, 98);

        // GS v 0 raster image header
        byte[] result = new byte[raster.length + 8];
        result[0] = 29;
        result[1] = 118;
        result[2] = 48;
        result[3] = 0;
        result[4] = (byte) (bytesPerRow % 256);
        result[5] = (byte) (bytesPerRow / 256);
        result[6] = (byte) (height % 256);
        result[7] = (byte) (height / 256);

        for (int i = 0; i < raster.length; i++) {
            result[8 + i] = raster[i];
        }
        return result;
    }
}
