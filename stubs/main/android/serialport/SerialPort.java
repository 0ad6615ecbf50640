// Replacement for the serial-port library's SerialPort: the device node is opened as plain file
// streams; the baud rate is not set, since plain files have none.
package android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SerialPort {
    /**
     * Reads from the port.
     */
    public FileInputStream a;
    /**
     * Writes to the port.
     */
    public FileOutputStream b;

    public SerialPort(File device, int baudRate) throws IOException {
        a = new FileInputStream(device);
        b = new FileOutputStream(device, true);
    }

    public void close() {
        try {
            a.close();
            b.close();
        } catch (IOException ignored) {
            // closing a file stream only fails for a stream already broken
        }
    }
}
