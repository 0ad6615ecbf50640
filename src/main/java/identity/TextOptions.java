package identity;

/**
 * A pending intent with its named bundle.
 */
public final class TextOptions {
    public final android.app.PendingIntent intent;
    public final NamedBundle namedBundle;

    /**
     * Both values are stored as given, and neither is checked for null.
     */
    public TextOptions(android.app.PendingIntent intent, NamedBundle namedBundle) {
        this.intent = intent;
        this.namedBundle = namedBundle;
    }
}
