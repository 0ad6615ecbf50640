/*
 * Base for the app's services. When the class loads, it sets up a shared static settings field: a
 * ReadOnlyState wrapping a MutableState that starts at Boolean.FALSE. Subclasses reach that state
 * through settings.
 */
package app.service;

import android.app.Service;

import state.MutableState;
import state.ReadOnlyState;

import java.util.ArrayList;

public abstract class BaseService extends Service {
    public static final ReadOnlyState settings;

    static {
        Boolean bool = Boolean.FALSE;
        MutableState sharedState = new MutableState(bool);
        settings = new ReadOnlyState(sharedState);
        new ArrayList<>();
    }
}
