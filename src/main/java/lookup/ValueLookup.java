package lookup;

/**
 * Looks a value up by key.
 */
public interface ValueLookup {
    /**
     * What comes back for an unknown key is left to each implementation.
     */
    Object lookupValue(String key);
}
