package textrender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import printer3.PrinterUtils;

import printsupport.StyleCache;

import textstyle.TextStyle;

/**
 * Lays text out in lines and draws it onto a bitmap for raster printing.
 */
public final class TextRenderer {
    private TextRenderer() {
    }

    /**
     * Puts the default style under id 0 once.
     */
    public static void ensureInitialized() {
        // Never replaces a style already under 0, so calling again is harmless.
        StyleCache.styles.putIfAbsent(0, new TextStyle());
    }

    /**
     * Text in the default style, width dots wide (0 for the paper width).
     */
    public static Bitmap renderText(int width, String text) {
        return renderStyledText(width, null, text);
    }

    /**
     * Text in the given style (null for the default), width dots wide (0 for the paper width).
     */
    public static Bitmap renderStyledText(int width, TextStyle style, String text) {
        // A fresh default each time; the style cached under 0 is not used here.
        TextStyle used = style == null ? new TextStyle() : style;
        TextPaint paint = new TextPaint();
        paint.setTextSize(used.textSize);
        paint.setTypeface(used.typeface);
        // Same rule as PrinterUtils' text width: 0, negative or wider than the paper means
        // paperWidth. Example: paper 576, width 600 gives 576.
        int lineWidth = width > 0 && width < PrinterUtils.paperWidth ? width : PrinterUtils.paperWidth;
        return draw(text, paint, lineWidth, used.alignment, 1f, 0f, false);
    }

    /**
     * Wraps the text to width, draws it dark on white (or white on black when inverse) and
     * returns a bitmap as high as the laid-out lines.
     */
    public static Bitmap draw(String text, TextPaint paint, int width, Layout.Alignment alignment,
            float spacingMultiplier, float spacingExtra, boolean inverse) {
        // text must not be null; width must be positive. The builder takes the extra spacing
        // before the multiplier.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment)
                .setLineSpacing(spacingExtra, spacingMultiplier)
                .build();
        // At least 1 dot high, since an empty layout may report height 0 and a bitmap needs a
        // positive size.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(inverse ? Color.BLACK : Color.WHITE);
        // Sets the colour on the caller's paint, which keeps it after drawing.
        paint.setColor(inverse ? Color.WHITE : Color.BLACK);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
}
