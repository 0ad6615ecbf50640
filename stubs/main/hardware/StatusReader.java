// Stand-in for the printer's hardware status reader, a device this host lacks: it never has a
// reading, so getStatus answers -1 (no reader).
package hardware;

public final class StatusReader {
    private StatusReader() {
    }

    public static void refresh() {
    }

    public static int getStatus() {
        return -1;
    }
}
