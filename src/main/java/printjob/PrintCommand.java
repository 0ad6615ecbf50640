package printjob;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * One queued print-API call: type picks the PrinterThread case, the other fields are its
 * arguments.
 */
public final class PrintCommand {
    /**
     * type decides which of the other fields are read; the rest keep their defaults.
     */
    public int type;
    public byte[] data;
    public int alignment;
    public int intValue;
    public float floatValue;
    public Typeface typeface;
    public String text;
    public Bitmap bitmap;
    /**
     * Raw list; element types are not checked here.
     */
    public ArrayList bitmaps;
    public String[] columnTexts;
    public int[] columnWidths;
    public int[] columnAligns;
    public int[] columnSizes;
    public boolean antiWhite;
    public int portType;
}
