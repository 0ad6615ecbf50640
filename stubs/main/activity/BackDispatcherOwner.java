// Replacement for androidx.activity's OnBackPressedDispatcherOwner: an Activity with a back
// dispatcher.
package activity;

public interface BackDispatcherOwner {
    BackDispatcher getBackDispatcher();
}
