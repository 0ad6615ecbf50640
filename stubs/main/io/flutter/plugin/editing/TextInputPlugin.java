// Stand-in for the Flutter engine's TextInputPlugin, with the fields the text-input handler uses:
// a view, its input method and autofill managers, the input target, configuration, autofill
// fields by id, editing state, restart flag, editable bounds and last value.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import channeldata.EditState;
import channeldata.InputConfiguration;

public final class TextInputPlugin implements EditingStateListener {
    public final View a;
    public final InputMethodManager b;
    public final AutofillManager c;
    public i_2 e;
    public InputConfiguration f;
    public SparseArray<InputConfiguration> g;
    public ListenableEditingState h;
    public boolean i;
    public Rect m;
    public EditState o;
    public boolean p;

    public TextInputPlugin(View view, InputMethodManager inputMethodManager, AutofillManager autofillManager) {
        a = view;
        b = inputMethodManager;
        c = autofillManager;
        e = new i_2(0, 0);
        h = new ListenableEditingState(null, view);
    }

    /**
     * Ends autofill for the previous client; this host has no autofill session.
     */
    public void c() {
    }

    /**
     * The engine would send the new state to the input connection; there is none here.
     */
    @Override
    public void onEditingStateChanged() {
    }
}
