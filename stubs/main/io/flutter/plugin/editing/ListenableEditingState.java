// Stand-in for the Flutter engine's ListenableEditingState: the current editing state, and the
// listeners told when it is set.
package io.flutter.plugin.editing;

import android.view.View;

import channeldata.EditState;

import java.util.ArrayList;

public final class ListenableEditingState {
    public final View view;
    public final ArrayList<EditingStateListener> listeners = new ArrayList<>();
    public EditState state;

    public ListenableEditingState(EditState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void addEditingStateListener(EditingStateListener listener) {
        listeners.add(listener);
    }

    public void removeEditingStateListener(EditingStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Notifies at once without change flags, unlike Flutter, which reports what changed and holds
     * notifications during a batch edit.
     */
    public void setEditingState(EditState newState) {
        state = newState;
        for (EditingStateListener listener : new ArrayList<>(listeners)) {
            listener.onEditingStateChanged();
        }
    }
}
