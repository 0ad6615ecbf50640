/*
 * Holds a single PendingIntent as a final field, assigned once by the constructor and never
 * changed.
 */
package identity;

/**
 * A pending intent.
 */
public final class IntentHolderB {
    public final android.app.PendingIntent intent;

    public IntentHolderB(android.app.PendingIntent intent) {
        this.intent = intent;
    }
}
