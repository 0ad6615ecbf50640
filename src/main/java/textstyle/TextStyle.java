package textstyle;

import android.graphics.Typeface;
import android.text.Layout;

/**
 * How a block of text is laid out: size in dots, typeface and alignment.
 */
public final class TextStyle {
    /**
     * Same default size as the paint PrinterUtils creates.
     */
    public float textSize = 24f;
    public Typeface typeface = Typeface.DEFAULT;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
}
