package identity;

/**
 * A value with no fields.
 */
public final class Marker5 {
}
