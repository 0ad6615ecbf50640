// Stand-in for the Flutter engine's system UI visibility listener: it records the visibility the
// system reports, which the engine would pass to the framework.
package io.flutter.plugin.platform;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final PlatformPlugin plugin;
    public final View view;
    public int visibility;

    public SystemUiVisibilityListener(PlatformPlugin plugin, View view) {
        this.plugin = plugin;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        this.visibility = visibility;
    }
}
