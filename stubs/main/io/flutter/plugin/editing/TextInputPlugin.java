// Stand-in for the Flutter engine's TextInputPlugin, with the fields the text-input handler uses:
// a view, its input method and autofill managers, the input target, configuration, autofill
// fields by id, editing state, restart flag, editable bounds, last value and input connection lock.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import channeldata.EditState;
import channeldata.InputConfiguration;

public final class TextInputPlugin implements EditingStateListener {
    public final View view;
    public final InputMethodManager inputMethodManager;
    public final AutofillManager autofillManager;
    public InputTarget inputTarget;
    public InputConfiguration configuration;
    public SparseArray<InputConfiguration> autofillConfiguration;
    public ListenableEditingState editable;
    public boolean restartInputPending;
    public Rect lastClientRect;
    public EditState lastEditingState;
    public boolean inputConnectionLocked;

    /**
     * No channel handler is registered here, unlike Flutter, whose constructor sets the text input
     * channel's handler.
     */
    public TextInputPlugin(View view, InputMethodManager inputMethodManager, AutofillManager autofillManager) {
        this.view = view;
        this.inputMethodManager = inputMethodManager;
        this.autofillManager = autofillManager;
        inputTarget = new InputTarget(0, 0);
        editable = new ListenableEditingState(null, view);
    }

    /**
     * Ends autofill for the previous client; this host has no autofill session.
     */
    public void notifyViewExited() {
    }

    /**
     * The engine would send the new state to the input connection; there is none here.
     */
    @Override
    public void onEditingStateChanged() {
    }

    /**
     * The client that text input goes to: a (type, id) pair; type 2 is a virtual display view.
     */
    public static final class InputTarget {
        public final int type;
        public final int id;

        public InputTarget(int type, int id) {
            this.type = type;
            this.id = id;
        }
    }
}
