/*
 * Holds one Bundle as a final field, stored exactly as the constructor received it.
 */
package identity;

/**
 * A bundle.
 */
public final class BundleHolderC {
    public final android.os.Bundle bundle;

    public BundleHolderC(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
