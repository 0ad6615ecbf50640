package pool;

/**
 * An item that is recycled through a pool once used.
 */
public final class PooledItem {
    /**
     * Plain mutable fields; whoever reuses the item must overwrite both.
     */
    public Object payload;
    public Object listener;
}
