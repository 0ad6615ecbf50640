package storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Values by key.
 */
public final class ValueStore {
    private final Map<String, Object> values;

    public ValueStore(Map<String, Object> values) {
        // Copied, so later changes to the caller's map do not show here; a null map throws
        // NullPointerException.
        this.values = new HashMap<>(values);
    }

    /**
     * The value under key, or fallback when there is none.
     */
    public Object get(String key, Object fallback) {
        Object value = values.get(key);
        // A key stored with a null value also gives fallback.
        return value == null ? fallback : value;
    }
}
