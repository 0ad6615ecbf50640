/*
 * Keeps a single Bundle reference, assigned by the constructor and final afterwards.
 */
package identity;

/**
 * A bundle.
 */
public final class BundleHolderB {
    public final android.os.Bundle bundle;

    public BundleHolderB(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
