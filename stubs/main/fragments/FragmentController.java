// Replacement for androidx.fragment's FragmentManager, as far as intent-sender results go: the
// launches waiting for a result, oldest first, and the fragment store.
package fragments;

import java.util.ArrayDeque;

public final class FragmentController {
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public final FragmentStore store = new FragmentStore();
}
