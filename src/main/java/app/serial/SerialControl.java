/*
 * Opens and reads the serial port used by the printer through one lazily created instance shared
 * by the whole process. getInstance builds that instance with a default port and baud rate and a
 * SerialReadHandler bound to the main looper. initSerial then powers the printer on for some
 * models, picks the port by device model and calls openPort, which sets inputStream and isOpen.
 * Until the port is open, readBytes returns -1.
 */
package app.serial;

import android.os.Build;
import android.os.Looper;
import android.serialport.SerialPort;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.SdkUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

public final class SerialControl {
    /**
     * The single shared instance, created and assigned inside the class lock in getInstance.
     */
    public static SerialControl mA82SerialHelper;
    public int baudRate;
    public FileInputStream inputStream;
    public boolean isOpen;
    public SerialReadHandler mHandler;
    public SerialPort mSerialPort;
    public String portName;
    public String tag;

    public static SerialControl getInstance() {
        SerialControl serialControl;
        // The null check and the creation both happen under the class monitor, so threads calling
        // at the same time still get one instance.
        synchronized (SerialControl.class) {
            if (mA82SerialHelper == null) {
                SerialControl newInstance = new SerialControl();
                newInstance.portName = "/dev/ttyMT1";
                newInstance.baudRate = 115200;
                newInstance.isOpen = false;
                newInstance.tag = "IminPrintUtils_SPI SerialHelper";
                // The handler is bound to the main looper, so its read and tick messages are
                // handled on the main thread.
                newInstance.mHandler = new SerialReadHandler(newInstance, Looper.getMainLooper());
                newInstance.portName = "/dev/ttyMT1";
                newInstance.baudRate = 115200;
                mA82SerialHelper = newInstance;
            }
            serialControl = mA82SerialHelper;
        }
        return serialControl;
    }

    /**
     * Returns the number of bytes read into buffer, or -1 when the stream is missing, available()
     * reports nothing, the read yields no bytes or an exception is thrown. It reads only when
     * bytes are reported available, so an idle port gives -1 rather than a wait.
     */
    public final int readBytes(byte[] buffer) {
        String logTag = this.tag;
        if (this.inputStream != null) {
            try {
                if (this.inputStream.available() > 0) {
                    int read = this.inputStream.read(buffer);
                    if (read > 0) {
                        StringBuilder sb = new StringBuilder("read text :");
                        if (read <= 0) {
                            read = 1;
                        }
                        // Only the bytes actually read are logged: a 3-byte read into a 512-byte
                        // buffer logs three values and len 3.
                        sb.append(Arrays.toString(Arrays.copyOf(buffer, read)));
                        sb.append(" len : ");
                        sb.append(read);
                        SdkUtils.logD(logTag, sb.toString());
                        return read;
                    }
                    return -1;
                }
                return -1;
            } catch (Exception e) {
                SdkUtils.logD(logTag, "isSpiPrinter ret SpiPrinter Exception = " + e.getMessage());
                return -1;
            }
        }
        return -1;
    }

    /**
     * Throws IOException if the port cannot be opened. isOpen becomes true only after the
     * SerialPort was created and its input stream taken.
     */
    public final void openPort() throws IOException {
        SdkUtils.logD(this.tag, "open: sPort= " + this.portName + ", iBaudRate= " + this.baudRate);
        this.mSerialPort = new SerialPort(new File(this.portName), this.baudRate);
        this.inputStream = this.mSerialPort.inputStream;
        this.isOpen = true;
    }

    /**
     * On repeat calls the power-on write runs again, but once isOpen is true the port name, the
     * baud rate and the open itself are left untouched.
     */
    public final void initSerial() {
        Log.d("IminPrintUtils_SerialControl", "  serialInit:======");
        String model = Build.MODEL;
        Log.i("IminPrintUtils_SerialControl", "  initPort sModel= " + model);
        SdkUtils.prepareModel();
        SdkUtils.deviceModel = model;
        SdkUtils.logD("SerialPrintUtils", "OpenPower: printer power on= " + SdkUtils.deviceModel);
        // Power on the printer through the model-specific sysfs node
        try {
            // M2-203, M2 and M2-Pro write 0x100 to one power node, M2-202 writes 100 to a
            // different node, and any other model writes nothing.
            if (!TextUtils.equals("M2-203", SdkUtils.deviceModel) && !TextUtils.equals("M2", SdkUtils.deviceModel) && !TextUtils.equals("M2-Pro", SdkUtils.deviceModel)) {
                if (TextUtils.equals("M2-202", SdkUtils.deviceModel)) {
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter("/sys/devices/platform/soc/soc:ns_power/ns_power"));
                    bufferedWriter.write("100");
                    bufferedWriter.close();
                }
            } else {
                BufferedWriter bufferedWriter2 = new BufferedWriter(new FileWriter("/sys/devices/platform/ns_power/ns_power"));
                bufferedWriter2.write("0x100");
                bufferedWriter2.close();
            }
        } catch (IOException e) {
            SdkUtils.logD("SerialPrintUtils", "Unable to write result file : " + e.getMessage());
        }
        // M2-Pro reads from /dev/ttyS0; every other model uses /dev/ttyMT1, the same port
        // getInstance sets by default.
        if (TextUtils.equals("M2-Pro", model)) {
            if (!this.isOpen) {
                this.portName = "/dev/ttyS0";
            }
        } else if (!this.isOpen) {
            this.portName = "/dev/ttyMT1";
        }
        // The baud rate is always 115200, and it is applied only while the port is still closed.
        int parsedBaudRate = Integer.parseInt("115200");
        if (!this.isOpen) {
            this.baudRate = parsedBaudRate;
        }
        // Every failure is logged and swallowed, so callers must check isOpen to learn whether the
        // port opened. An open port is kept, not opened a second time.
        try {
            if (!this.isOpen) {
                openPort();
            }
        } catch (SecurityException e) {
            SdkUtils.logD("portlog", "OpenComPort  -- SecurityException : " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            SdkUtils.logD("portlog", "OpenComPort  -- IOException : " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            SdkUtils.logD("portlog", "OpenComPort  -- InvalidParameterException : " + e.getMessage());
        }
        Log.d("IminPrintUtils_SerialControl", "  initPort:" + this.isOpen);
    }
}
