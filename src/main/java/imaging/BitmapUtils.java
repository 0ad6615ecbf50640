package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Pixel-level bitmap steps of the print pipeline. They work on pixel arrays, so the result does
 * not depend on how a Canvas draws.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * An opaque copy, with transparent parts laid over white.
     */
    public static Bitmap fillTransparent(Bitmap bitmap) {
        int[] pixels = pixelsOf(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int alpha = Color.alpha(pixels[i]);
            // Composites each channel over white: (c*a + 255*(255-a)) / 255. For example, c 0 with
            // a 128 gives 127, and a 0 gives pure white.
            pixels[i] = Color.rgb(over(Color.red(pixels[i]), alpha), over(Color.green(pixels[i]), alpha),
                    over(Color.blue(pixels[i]), alpha));
        }
        return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * A copy in gray levels (luma), alpha kept.
     */
    public static Bitmap convertToGray(Bitmap bitmap) {
        int[] pixels = pixelsOf(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int luma = luma(pixels[i]);
            pixels[i] = Color.argb(Color.alpha(pixels[i]), luma, luma, luma);
        }
        return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Nearest-neighbour resize to width by height (each at least 1).
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // Zero or negative sizes become 1, so the target is never a zero-size bitmap.
        int newWidth = Math.max(1, width);
        int newHeight = Math.max(1, height);
        int[] source = pixelsOf(bitmap);
        int[] pixels = new int[newWidth * newHeight];
        for (int y = 0; y < newHeight; y++) {
            // Integer division picks the nearest source row. For example, scaling height 100 to 50
            // reads rows 0, 2, 4 and so on; columns are picked the same way.
            int sourceRow = y * bitmap.getHeight() / newHeight * bitmap.getWidth();
            for (int x = 0; x < newWidth; x++) {
                pixels[y * newWidth + x] = source[sourceRow + x * bitmap.getWidth() / newWidth];
            }
        }
        return bitmapOf(pixels, newWidth, newHeight);
    }

    /**
     * Drops blank rows at the top and bottom; the width stays, so alignment is kept. A bitmap
     * with no dark dot is returned as it is.
     */
    public static Bitmap trim(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int[] pixels = pixelsOf(bitmap);
        int top = 0;
        int bottom = bitmap.getHeight() - 1;
        while (top <= bottom && blankRow(pixels, width, top)) {
            top++;
        }
        // The condition bottom > top keeps the row at top, so a trimmed result has at least one
        // row.
        while (bottom > top && blankRow(pixels, width, bottom)) {
            bottom--;
        }
        // This is reached only when every row is blank or the height is 0. The original bitmap is
        // returned, not a copy.
        if (top > bottom) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, top, width, bottom - top + 1);
    }

    /**
     * Packs the bitmap for GS v 0: ceil(width / 8) bytes per row, rows top to bottom, the left dot
     * in the high bit, 1 for a dark dot. Modes 98 and 118 share this layout.
     */
    public static byte[] toRasterData(Bitmap bitmap, int mode) {
        int width = bitmap.getWidth();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = pixelsOf(bitmap);
        byte[] raster = new byte[bytesPerRow * bitmap.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            if (dark(pixels[i])) {
                int x = i % width;
                // Row i / width, byte x / 8, bit 7 - x % 8. For example, x 10 sets 0x20 in byte 1
                // of its row. The unused low bits of the last byte in a row stay 0.
                raster[i / width * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
            }
        }
        return raster;
    }

    private static boolean blankRow(int[] pixels, int width, int row) {
        for (int x = 0; x < width; x++) {
            if (dark(pixels[row * width + x])) {
                return false;
            }
        }
        return true;
    }

    private static boolean dark(int pixel) {
        // A dot is dark only when it is mostly opaque (alpha at least 128) and its luma is below
        // 128, so transparent pixels never print.
        return Color.alpha(pixel) >= 128 && luma(pixel) < 128;
    }

    /**
     * Uses integer BT.601 weights that sum to 1000, so white 255, 255, 255 gives exactly 255.
     */
    private static int luma(int pixel) {
        return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
    }

    private static int over(int channel, int alpha) {
        return (channel * alpha + 255 * (255 - alpha)) / 255;
    }

    private static int[] pixelsOf(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static Bitmap bitmapOf(int[] pixels, int width, int height) {
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
