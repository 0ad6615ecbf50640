package identity;

/**
 * A single on/off flag.
 */
public final class FlagOption2 {
    public final boolean enabled;

    /**
     * Set once in the constructor; the class offers no way to change it.
     */
    public FlagOption2(boolean enabled) {
        this.enabled = enabled;
    }
}
