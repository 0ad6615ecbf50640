// Stand-in for the Flutter engine's PlatformPlugin: the Activity it acts on, the back-handling
// delegate, the system UI flags in force and the last overlay style.
package io.flutter.plugin.platform;

import android.app.Activity;

import channeldata.OverlayStyle;

import channels.BackHandlingDelegate;

public final class PlatformPlugin {
    public final Activity a;
    public BackHandlingDelegate c;
    public int overlayFlags;
    public OverlayStyle style;

    public PlatformPlugin(Activity activity) {
        a = activity;
    }

    /**
     * Applies an overlay style: bar colours, and dark icons (light bars) as flags 8192 and 16.
     */
    public void a(OverlayStyle newStyle) {
        style = newStyle;
        if (newStyle.statusBarColor != null) {
            a.getWindow().setStatusBarColor(newStyle.statusBarColor);
        }
        if (newStyle.navigationBarColor != null) {
            a.getWindow().setNavigationBarColor(newStyle.navigationBarColor);
        }
        int flags = a.getWindow().getDecorView().getSystemUiVisibility();
        flags = Boolean.FALSE.equals(newStyle.statusBarIconLight) ? flags | 8192 : flags & ~8192;
        flags = Boolean.FALSE.equals(newStyle.navigationBarIconLight) ? flags | 16 : flags & ~16;
        a.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Applies the system UI flags in force again.
     */
    public void b() {
        a.getWindow().getDecorView().setSystemUiVisibility(overlayFlags);
    }
}
