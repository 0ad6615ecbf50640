/*
 * Keeps one PendingIntent reference, stored by the constructor and final from then on.
 */
package identity;

/**
 * A pending intent.
 */
public final class IntentHolderA {
    public final android.app.PendingIntent intent;

    public IntentHolderA(android.app.PendingIntent intent) {
        this.intent = intent;
    }
}
