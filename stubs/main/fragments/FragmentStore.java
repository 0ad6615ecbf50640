// Replacement for androidx.fragment's fragment store: the active fragments by their who id.
package fragments;

import java.util.HashMap;

public final class FragmentStore {
    public final HashMap<String, ManagedFragment> fragments = new HashMap<>();

    public ManagedFragment findByWho(String who) {
        // Top-level only; androidx also searches child fragments.
        return fragments.get(who);
    }
}
