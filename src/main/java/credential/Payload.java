package credential;

/**
 * A credential payload: two texts, raw bytes, its records, blobs, scan entry and container, and a closing text.
 */
public final class Payload {
    public final String firstText;
    public final String secondText;
    public final byte[] bytes;
    public final Records records;
    public final Blobs blobs;
    public final ScanEntry scanEntry;
    public final Container container;
    public final String lastText;

    /**
     * All eight values are stored as given. The bytes array is the caller's own array, not a copy,
     * so later changes to it show through this payload.
     */
    public Payload(String firstText, String secondText, byte[] bytes, Records records, Blobs blobs, ScanEntry scanEntry, Container container, String lastText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.bytes = bytes;
        this.records = records;
        this.blobs = blobs;
        this.scanEntry = scanEntry;
        this.container = container;
        this.lastText = lastText;
    }
}
