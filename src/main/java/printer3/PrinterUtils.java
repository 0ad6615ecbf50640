package printer3;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;

import callback.ReceiveCallback;

import escpos.EscPosWriter;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import manager.PrinterManager;

import printjob.PrintJob;

import textrender.TextRenderer;

/**
 * The print pipeline's state on the worker side: text settings, the paper width, the bitmaps that
 * text and columns become, and the queue of bytes for the port.
 */
public final class PrinterUtils {
    /**
     * Set by getInstance on first use; being public, it can also be read as null or replaced
     * without the lock.
     */
    public static PrinterUtils instance;
    /**
     * Printable dots per line, a multiple of 8: 384 for 58 mm paper, 576 for 80 mm.
     */
    public static int paperWidth = 384;
    /**
     * Text width in dots set by setTextWidth; 0 (or more than the paper) means the paper width.
     */
    public static int connectMode;
    /**
     * Byte jobs for core.PrintThread, in order; the same queue as PrinterManager.printList.
     */
    public static final ConcurrentLinkedQueue<PrintJob> printQueue = PrinterManager.printList;

    /**
     * Indexed by column alignment 0, 1, 2; buildColumnsBitmap rejects other values before it
     * indexes here.
     */
    private static final Layout.Alignment[] ALIGNMENTS = {
            Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE};

    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public Typeface typeface = Typeface.DEFAULT;
    public int typefaceStyle = Typeface.NORMAL;
    /**
     * If set to null from outside, paint() rebuilds the default, losing the earlier size and
     * letter spacing.
     */
    public TextPaint textPaint;
    /**
     * Line height multiplier.
     */
    public float textScale = 1f;
    /**
     * Passed to StaticLayout as extra dots per line, on top of textScale.
     */
    private float lineSpacing;

    /**
     * Starts with the default paint (size 24, the current typeface), so textPaint is never null.
     */
    public PrinterUtils() {
        paint();
    }

    /**
     * Synchronized so two threads never create two instances.
     */
    public static synchronized PrinterUtils getInstance() {
        if (instance == null) {
            instance = new PrinterUtils();
        }
        return instance;
    }

    /**
     * Uses the shared instance's current settings; inverse 0 draws dark text on white.
     */
    public static Bitmap createTextBitmap(String text) {
        return getInstance().printBarCodeBitmap(0, text);
    }

    /**
     * Queues bytes for the port behind those queued before; null or empty data is skipped.
     */
    public void sendBytes(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        PrintJob job = new PrintJob();
        // Must be set before the job is queued, or it is dropped unsent.
        job.active = true;
        job.data = data;
        // Offer on this unbounded concurrent queue never blocks; offer order is print order.
        printQueue.offer(job);
    }

    /**
     * Sends data at once and hands the reply, read into response, to the callback.
     */
    public void sendWithCallback(byte[] response, byte[] data, ReceiveCallback callback) {
        // Does not use printQueue.
        PrinterManager.getInstance().sendCommand(response, data, callback);
    }

    public void setTextSize(int size) {
        // Changes the shared paint, so it affects all later text and every column that does not
        // set its own size.
        paint().setTextSize(size);
    }

    public void setTextLetterSpacing(float spacing) {
        // Letter spacing is in ems, not dots.
        paint().setLetterSpacing(spacing);
    }

    /**
     * Extra dots between text lines.
     */
    public void setLineSpacing(int spacing) {
        // Applied only when the next bitmap is drawn.
        lineSpacing = spacing;
    }

    /**
     * Text as a bitmap with the current settings; inverse 1 draws white on black.
     */
    public Bitmap printBarCodeBitmap(int inverse, String text) {
        // Only 1 inverts; any other value draws dark on white.
        return TextRenderer.draw(text, paint(), textWidth(), alignment, textScale, lineSpacing, inverse == 1);
    }

    public Bitmap printQrBitmap(int inverse, String text) {
        // Same rendering as printBarCodeBitmap: the text drawn as a bitmap.
        return printBarCodeBitmap(inverse, text);
    }

    /**
     * One row of columns: widths are weights of the text width, aligns 0 left, 1 centre, 2 right,
     * sizes text sizes (0 keeps the current one). Null when the arrays are missing, differ in
     * length, or hold a bad weight or alignment.
     */
    public Bitmap buildColumnsBitmap(String[] texts, int[] widths, int[] aligns, int[] sizes) {
        if (texts == null || widths == null || aligns == null || sizes == null || texts.length == 0
                || widths.length != texts.length || aligns.length != texts.length || sizes.length != texts.length) {
            return null;
        }
        int total = 0;
        for (int i = 0; i < texts.length; i++) {
            // Checked before any drawing, so a bad entry returns null with no partial work;
            // positive weights keep total above 0.
            if (widths[i] <= 0 || aligns[i] < 0 || aligns[i] > 2) {
                return null;
            }
            total += widths[i];
        }
        int width = textWidth();
        Bitmap[] cells = new Bitmap[texts.length];
        int height = 1;
        int used = 0;
        for (int i = 0; i < texts.length; i++) {
            // Each share is rounded down and the last cell takes the rest, so the cells fill the
            // width. Example: width 384, five weights of 1 give 76, 76, 76, 76 and 80.
            int cellWidth = i == texts.length - 1 ? width - used : width * widths[i] / total;
            used += cellWidth;
            // A copy per cell, so a cell's size never reaches the shared paint.
            TextPaint cellPaint = new TextPaint(paint());
            if (sizes[i] > 0) {
                cellPaint.setTextSize(sizes[i]);
            }
            // A null text becomes empty; the width is kept at least 1 dot, since a zero-width
            // bitmap is not allowed.
            cells[i] = TextRenderer.draw(texts[i] == null ? "" : texts[i], cellPaint, Math.max(1, cellWidth),
                    ALIGNMENTS[aligns[i]], textScale, lineSpacing, false);
            // The row is as high as the tallest cell; shorter cells keep the white fill below
            // them.
            height = Math.max(height, cells[i].getHeight());
        }
        // One ARGB pixel per dot, with the full row width as stride.
        int[] row = new int[width * height];
        Arrays.fill(row, Color.WHITE);
        int left = 0;
        for (Bitmap cell : cells) {
            // Each cell is copied at its x offset, and left advances by the cell's own width so
            // cells sit side by side.
            cell.getPixels(row, left, width, 0, 0, cell.getWidth(), cell.getHeight());
            left += cell.getWidth();
        }
        return Bitmap.createBitmap(row, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Barcode bytes from {type, content}.
     */
    public byte[] buildBarCodeBytes(String[] barcode) {
        // barcode[0] must be a decimal number, or parseInt throws NumberFormatException; fewer
        // than two entries throw ArrayIndexOutOfBoundsException.
        return EscPosWriter.buildBarCode(Integer.parseInt(barcode[0]), barcode[1]);
    }

    /**
     * GS ( A: the printer prints its test page.
     */
    public void printSelfTest() {
        // Queued like other bytes, so the test page prints after earlier jobs.
        sendBytes(new byte[]{0x1D, 0x28, 0x41, 2, 0, 0, 2});
    }

    /**
     * A solid line two dots high across the paper.
     */
    public void printSeparator() {
        // Spans paperWidth, not the text width set by setTextWidth.
        Bitmap line = Bitmap.createBitmap(paperWidth, 2, Bitmap.Config.ARGB_8888);
        line.eraseColor(Color.BLACK);
        sendBytes(PrinterThread.toRasterBytesMode98(line));
    }

    private int textWidth() {
        // Zero, negative or wider than the paper falls back to paperWidth. Example: paper 384,
        // connectMode 300 gives 300; 500 gives 384.
        return connectMode > 0 && connectMode < paperWidth ? connectMode : paperWidth;
    }

    private TextPaint paint() {
        // Built once with the typeface in force then; later changes to typeface do not reach an
        // existing paint.
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setTextSize(24f);
            textPaint.setTypeface(typeface);
        }
        return textPaint;
    }
}
