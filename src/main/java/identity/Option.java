package identity;

/**
 * A single on/off option.
 */
public final class Option {
    public final boolean enabled;

    /**
     * Set once in the constructor; the class offers no way to change it.
     */
    public Option(boolean enabled) {
        this.enabled = enabled;
    }
}
