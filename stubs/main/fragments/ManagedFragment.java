// Replacement for androidx.fragment's Fragment, as far as results go: it takes an activity result.
package fragments;

import android.content.Intent;

public interface ManagedFragment {
    void deliverResult(int requestCode, int resultCode, Intent data);
}
