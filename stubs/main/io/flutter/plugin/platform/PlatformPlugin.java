// Stand-in for the Flutter engine's PlatformPlugin: the Activity it acts on, the back-handling
// delegate, the system UI flags in force and the last overlay style.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.View;

import channeldata.OverlayStyle;

import channels.BackHandlingDelegate;

public final class PlatformPlugin {
    public final Activity activity;
    public BackHandlingDelegate platformPluginDelegate;
    public int overlayFlags;
    public OverlayStyle style;

    public PlatformPlugin(Activity activity) {
        this.activity = activity;
    }

    /**
     * Applies an overlay style: bar colours, and dark icons (light bars) as the light status and navigation bar flags.
     */
    public void setSystemChromeSystemUIOverlayStyle(OverlayStyle newStyle) {
        style = newStyle;
        if (newStyle.statusBarColor != null) {
            activity.getWindow().setStatusBarColor(newStyle.statusBarColor);
        }
        if (newStyle.navigationBarColor != null) {
            activity.getWindow().setNavigationBarColor(newStyle.navigationBarColor);
        }
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // A null icon brightness clears the flag here; Flutter leaves it unchanged.
        flags = Boolean.FALSE.equals(newStyle.statusBarIconLight) ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = Boolean.FALSE.equals(newStyle.navigationBarIconLight) ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Applies the system UI flags in force again.
     */
    public void updateSystemUiOverlays() {
        // Unlike Flutter, the saved style is not applied again.
        activity.getWindow().getDecorView().setSystemUiVisibility(overlayFlags);
    }
}
