package escpos;

import app.serial.SerialControl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Builds ESC/POS barcode commands and writes bytes to the serial printer port.
 */
public final class EscPosWriter {
    public static final ArrayList commands = new ArrayList();

    /**
     * Writes to the open serial port; returns the byte count (0 for nothing to write), or -1 when
     * the port is closed or the write fails.
     */
    public int write(byte[] data) {
        // Null or empty input counts as success with 0 bytes. This is kept apart from the -1
        // returned for a closed port.
        if (data == null || data.length == 0) {
            return 0;
        }
        SerialControl serial = SerialControl.getInstance();
        if (serial.mSerialPort == null) {
            return -1;
        }
        try {
            serial.mSerialPort.outputStream.write(data);
            return data.length;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * GS k m n d1..dn. The type is 0-8 (UPC-A, UPC-E, EAN13, EAN8, CODE39, ITF, CODABAR, CODE93,
     * CODE128) or the same as m, 65-73. Returns null for an unknown type, or content that is empty,
     * longer than 255 bytes or not valid for the type. CODE128 content without a code set gets
     * "{B".
     */
    public static byte[] buildBarCode(int type, String content) {
        // Types 0 to 8 shift up by 65, e.g. type 8 gives m 73 (CODE128). Negative types and types
        // 9 to 64 fall outside 65 to 73 and return null.
        int m = type >= 65 ? type : type + 65;
        if (m < 65 || m > 73 || content == null || content.isEmpty()) {
            return null;
        }
        // CODE128 needs a leading code set. For example, "123" becomes "{B123" before the pattern
        // check, and the two added bytes count toward the limit of 255.
        if (m == 73 && !content.matches("\\{[ABC].*")) {
            content = "{B" + content;
        }
        if (!content.matches(PATTERNS[m - 65])) {
            return null;
        }
        byte[] data = content.getBytes(StandardCharsets.US_ASCII);
        // The length is sent in one byte (n), so more than 255 bytes cannot be described.
        if (data.length > 255) {
            return null;
        }
        byte[] command = new byte[4 + data.length];
        command[0] = 0x1D;
        command[1] = 0x6B;
        command[2] = (byte) m;
        command[3] = (byte) data.length;
        System.arraycopy(data, 0, command, 4, data.length);
        return command;
    }

    /**
     * The characters and lengths each type accepts, by m - 65.
     */
    private static final String[] PATTERNS = {
            "\\d{11,12}",
            "\\d{6,8}|\\d{11,12}",
            "\\d{12,13}",
            "\\d{7,8}",
            "[0-9A-Z $%*+\\-./]+",
            "(\\d\\d)+",
            "[0-9A-Da-d$+\\-./:]+",
            "[\\x00-\\x7F]+",
            "[\\x00-\\x7F]+",
    };
}
