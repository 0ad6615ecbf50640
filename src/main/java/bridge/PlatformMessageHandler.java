package bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.LruCache;
import android.view.View;

import channeldata.ClipboardFormat;

import io.flutter.plugin.platform.PlatformPlugin;

import java.util.ArrayList;

/**
 * Carries out the platform channel's requests on the PlatformPlugin's Activity. Kind 6 serves
 * pluginloaders.BridgeLoader as its small cache of loaded models.
 */
public final class PlatformMessageHandler {
    public final int kind;
    public Object platformPlugin;
    public final LruCache<Object, Object> cache;

    public PlatformMessageHandler(int kind) {
        this.kind = kind;
        // Only kind 6 gets a cache, holding 250 entries. Other kinds keep it null.
        this.cache = kind == 6 ? new LruCache<>(250) : null;
    }

    /**
     * The primary clip's first item as text, or null when the clipboard holds none.
     */
    public CharSequence getClipboardText(ClipboardFormat format) {
        // "clipboard" is Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboard = (ClipboardManager) plugin().activity.getSystemService("clipboard");
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // getText is null for an item that holds no text, such as a bare URI.
        return clip.getItemAt(0).getText();
    }

    /**
     * Haptic feedback by PlatformTypes.hapticFeedbackType: 1 long press, 2 virtual key, 3
     * keyboard tap, 4 context click, 5 clock tick.
     */
    public void vibrate(int type) {
        // Maps types 1 to 5 to the HapticFeedbackConstants LONG_PRESS 0, VIRTUAL_KEY 1,
        // KEYBOARD_TAP 3, CONTEXT_CLICK 6 and CLOCK_TICK 4. Any other type throws
        // ArrayIndexOutOfBoundsException.
        int[] constants = {0, 1, 3, 6, 4};
        decor().performHapticFeedback(constants[type - 1]);
    }

    /**
     * System UI mode by ChannelBinding.decodeUiMode: lean back, immersive, immersive sticky,
     * edge to edge.
     */
    public void setSystemUiMode(int mode) {
        // 1798 is the three LAYOUT flags plus FULLSCREEN and HIDE_NAVIGATION. 3846 adds IMMERSIVE
        // (2048), 5894 adds IMMERSIVE_STICKY (4096), and 1792 keeps only the layout flags. A mode
        // outside 1 to 4 throws.
        int[] flags = {1798, 3846, 5894, 1792};
        apply(flags[mode - 1]);
    }

    /**
     * Shows only the listed overlays (1 top, 2 bottom); with none, the bars hide sticky-immersive.
     */
    public void setSystemOverlays(ArrayList overlays) {
        // Starts from lean back with both bars hidden, and each listed overlay uncovers its bar.
        int flags = 1798;
        if (overlays.isEmpty()) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        for (Object overlay : overlays) {
            if ((Integer) overlay == 1) {
                // Any value other than 1 is treated as bottom.
                flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                flags &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        }
        apply(flags);
    }

    private void apply(int flags) {
        // Stored on the plugin as well as applied to the decor view.
        plugin().overlayFlags = flags;
        decor().setSystemUiVisibility(flags);
    }

    private PlatformPlugin plugin() {
        return (PlatformPlugin) platformPlugin;
    }

    private View decor() {
        return plugin().activity.getWindow().getDecorView();
    }
}
