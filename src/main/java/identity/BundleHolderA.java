/*
 * Keeps one Bundle reference, set once by the constructor and never replaced.
 */
package identity;

/**
 * A bundle.
 */
public final class BundleHolderA {
    public final android.os.Bundle bundle;

    public BundleHolderA(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
