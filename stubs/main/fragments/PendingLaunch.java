// Replacement for androidx.fragment's pending launch record: which fragment started an intent
// sender, with its request code.
package fragments;

public final class PendingLaunch {
    public final String who;
    public final int requestCode;

    public PendingLaunch(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
