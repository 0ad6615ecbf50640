package identity;

/**
 * A single on/off flag.
 */
public final class FlagOption {
    public final boolean enabled;

    /**
     * Set once in the constructor; the class offers no way to change it.
     */
    public FlagOption(boolean enabled) {
        this.enabled = enabled;
    }
}
