package printsupport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import textstyle.TextStyle;

/**
 * Text styles by id; id 0 is the default style.
 */
public final class StyleCache {
    /**
     * A concurrent map, so styles can be added and read from different threads; TextRenderer puts
     * id 0 with putIfAbsent.
     */
    public static final Map<Integer, TextStyle> styles = new ConcurrentHashMap<>();
}
