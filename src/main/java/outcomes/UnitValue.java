package outcomes;

/**
 * The value of an operation that has no result.
 */
public enum UnitValue {
    /**
     * The only constant, so it compares equal only to itself.
     */
    INSTANCE
}
