// Replacement for androidx.activity's OnBackPressedDispatcher: runs the back handling.
package activity;

public interface BackDispatcher {
    void onBackPressed();
}
