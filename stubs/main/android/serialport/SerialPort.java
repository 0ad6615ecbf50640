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
    public FileInputStream inputStream;
    /**
     * Writes to the port.
     */
    public FileOutputStream outputStream;

    public SerialPort(File device, int baudRate) throws IOException {
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device, true);
    }

    public void close() {
        try {
            inputStream.close();
            outputStream.close();
        } catch (IOException ignored) {
            // closing a file stream only fails for a stream already broken
        }
    }
}
