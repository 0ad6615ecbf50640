// Stand-in for the Flutter engine's editing-state listener.
package io.flutter.plugin.editing;

public interface EditingStateListener {
    void onEditingStateChanged();
}
