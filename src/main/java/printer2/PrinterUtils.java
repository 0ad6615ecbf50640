/*
 * Builds printer commands and queues them, as PrintCommand tasks, on a shared static deque that
 * the worker threads started here consume. Most static methods clamp their arguments, then either
 * encode them as ESC/POS-style byte sequences through toBytes or fill typed fields of a
 * PrintCommand, and pass the task to sendTask, so work is queued in call order. The aligned print
 * methods queue an alignment task before the payload and a reset to 0 after it. The constructor
 * and initPrinter tear down or reuse the USB or serial link held by PrinterManager, and start the
 * read, printer, print and status threads if they are absent. Instance fields hold the settings
 * that printDoubleQR reads, while printer status sits in a static field guarded by the class lock.
 */
package printer2;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.SdkUtils;

import config.GlobalConfig;

import core.PrintThread;
import manager.PrinterManager;
import printer3.PrinterThread;

import escpos.EscPosWriter;
import escpos.EscPosWriterHolder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import port.PortTypes;

import app.serial.SerialControl;

import printer.PrinterStatusThread;
import status.ReadThread;

import printjob.PrintCommand;

import types.PortOrdinals;

import usbprinter.UsbPrinter;

import util.ByteUtils;
import util.ThreadPool;

/**
 * Mixes a static API, which works on shared static queues and PrinterManager, with instance state
 * that only the double-QR methods use. Creating an instance resets the whole printer connection as
 * a side effect, so constructing it is not a cheap operation.
 */
public final class PrinterUtils {
    public static PrinterUtils instance;
        /**
         * Ordinal of the port type last passed to initPrinter, or -1 before any call. initPrinter
         * compares it with PrinterManager.connectType to decide whether queued work must be
         * dropped.
         */
        public static int connectType = -1;
        /**
         * FIFO of PrintCommand tasks. sendTask appends to the tail with offer, and on a
         * LinkedBlockingDeque built without a capacity that never blocks. clearTransPrintBuffer
         * and initPrinter empty it, and queryPrinterStatus only reads USB status while it is
         * empty.
         */
        public static volatile LinkedBlockingDeque taskQueue = new LinkedBlockingDeque<>();
        /**
         * Mirrored into PrinterManager.printMode by setPrintMode; nothing here reads it back.
         */
        public static int printMode = 0;
        /**
         * Starts at -1, which initPrinter treats as "status unknown" and which queryPrinterStatus
         * also returns on failure. It is only written through setPrinterStatus and read through
         * getPrinterStatus, both synchronized on the class.
         */
        public static int printStatus = -1;
        /**
         * The pending map and the two pending lists are cleared together in clearTransPrintBuffer,
         * alongside taskQueue.
         */
        public static volatile ConcurrentSkipListMap pendingMap = new ConcurrentSkipListMap<>();
        public static volatile CopyOnWriteArrayList pendingList = new CopyOnWriteArrayList<>();
        public static volatile CopyOnWriteArrayList pendingItems = new CopyOnWriteArrayList<>();
        /**
         * Settings read by printDoubleQR. The field initializers are overwritten in the
         * constructor, so a new instance starts with module size 4, version 32, data offset -64,
         * ECC 0, mask 0, padding 0 and spacing 6.
         */
        public int qrModuleSize = 4;
        public int qrVersion = 10;
        /**
         * Cast straight to a byte when the double-QR command is built, so the constructor value
         * -64 is sent as 0xC0.
         */
        public int qrDataOffset = 100;
        public int qrEccLevel;
        public int qrMaskPattern;
        public int qrPadding;
        public int qrSpacing;

        /**
         * Gives the QR settings their defaults, then resets PrinterManager and the connection
         * state it holds. It drops the worker threads, reopens USB or serial, restarts the threads
         * and queues a type 2 task. Each instance therefore restarts the shared connection.
         */
        public PrinterUtils() {
            qrEccLevel = 0;

            qrMaskPattern = 0;

            qrPadding = 0;

            qrSpacing = 6;

            GlobalConfig.getDeviceModel();

            SdkUtils.logD("IminPrintUtils_", "");

            qrModuleSize = 4;

            qrVersion = 32;

            qrDataOffset = -64;

            qrEccLevel = 0;

            qrMaskPattern = 0;

            qrPadding = 0;

            qrSpacing = 6;
            // The first reset runs before teardown; the manager is reset again once the connection
            // objects have been released.
            PrinterManager printer = PrinterManager.getInstance();
            printer.reset();
            printer.deviceModel = GlobalConfig.getDeviceModel();

            // Clearing the manager's print list and the status listeners stops stale jobs and
            // callbacks from surviving the reset.
            if (PrinterManager.printList != null && PrinterManager.printList.size() > 0) {
                PrinterManager.printList.clear();
            }
            if (PrinterStatusThread.listeners != null && PrinterStatusThread.listeners.size() > 0) {
                PrinterStatusThread.listeners.clear();
            }
            // A USB printer with an open connection is closed and its broadcast receiver
            // unregistered, and the static UsbPrinter.instance is cleared. Without a connection,
            // only the manager's reference is dropped.
            if (PrinterManager.usbPrinter != null) {
                if (PrinterManager.usbPrinter.connection != null) {
                    PrinterManager.usbPrinter.close();
                    UsbPrinter usbPrinter = PrinterManager.usbPrinter;
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered; catching every exception keeps a reset from failing halfway
                    // through.
                    try {
                        if (usbPrinter.context != null) {
                            usbPrinter.context.unregisterReceiver(usbPrinter.usbReceiver);
                        }
                    }catch (Exception ignore){}
                    UsbPrinter.instance = null;
                }
                PrinterManager.usbPrinter = null;
            }
            // printerThread and readThread are simply forgotten. statusThread and printThread
            // first get running set to false on the old object, so that object still sees the flag
            // after the manager drops it.
            if (printer.printerThread != null) {
                printer.printerThread = null;
            }
            if (printer.statusThread != null) {
                printer.statusThread.running = false;
                printer.statusThread = null;
            }
            // For a serial connection (type 3), the port is closed and marked not open before the
            // manager decides which transport to reopen.
            if (PrinterManager.connectType == 3) {
                SerialControl serialPort = SerialControl.getInstance();
                SdkUtils.prepareModel();
                if (serialPort.mSerialPort != null) {
                    serialPort.mSerialPort.close();
                    serialPort.mSerialPort = null;
                }
                serialPort.isOpen = false;
            }

            if (printer.printThread != null) {
                printer.printThread.running = false;
                printer.printThread = null;
            }
            if (printer.readThread != null) {
                printer.readThread = null;
            }
            printer.reset();
            // The serial path closes the port, marks it closed, repeats the close after
            // prepareModel, and only then calls initSerial, recording connection type 3. Every
            // other device goes through UsbPrinter.requestPrinter and is recorded as type 0.
            if (printer.isSerialConnection()) {
                SerialControl serialPort = SerialControl.getInstance();
                if (serialPort.mSerialPort != null) {
                    serialPort.mSerialPort.close();
                    serialPort.mSerialPort = null;
                }
                serialPort.isOpen = false;
                SerialControl serialPort_ = SerialControl.getInstance();
                SdkUtils.prepareModel();
                if (serialPort_.mSerialPort != null) {
                    serialPort_.mSerialPort.close();
                    serialPort_.mSerialPort = null;
                }
                serialPort_.isOpen = false;
                SerialControl.getInstance().initSerial();
                PrinterManager.connectType = 3;
            } else {
                UsbPrinter usbPrinter = UsbPrinter.getInstance();
                PrinterManager.usbPrinter = usbPrinter;
                usbPrinter.requestPrinter();
                PrinterManager.connectType = 0;
            }
            // A ReadThread is submitted to the pool only when the manager holds none, which avoids
            // running two readers on one link.
            if (printer.readThread == null) {
                printer.readThread = new ReadThread();
                ThreadPool.getInstance().execute(printer.readThread, "ReadThread");
            }
            SdkUtils.logD("IminPrintUtilsTH", "initializePrinter connectType=" + PrinterManager.connectType);
            // 27 and 64 are ESC @, the ESC/POS initialize command, copied into a byte array for
            // the direct writes below.
            int[] params = new int[]{27, 64};
            byte[] depPrinter = new byte[params.length];
            for (int i = 0; i < params.length; i++) {
                depPrinter[i] = (byte) params[i];
            }
            // The initialize bytes bypass taskQueue and go straight to the transport:
            // GlobalConfig.writeBytes for USB, or the shared EscPosWriterHolder writer for serial.
            if (PrinterManager.connectType == 0) {
                GlobalConfig.writeBytes(depPrinter);
                String deviceModel = Build.MODEL;
                if (deviceModel.contains("Swift")|| deviceModel.contains("")) {
                    GlobalConfig.writeBytes(new byte[]{});
                    GlobalConfig.writeBytes(new byte[]{});
                }
            } else if (2 == PrinterManager.connectType) {
                // this connection type is rejected with a NullPointerException
                throw null;
            } else if (3 == PrinterManager.connectType) {
                ArrayList arrayList = EscPosWriter.commands;
                EscPosWriterHolder.instance.write(depPrinter);
                EscPosWriterHolder.instance.write(new byte[]{});
                EscPosWriterHolder.instance.write(new byte[]{});
                EscPosWriterHolder.instance.write(depPrinter);
            }
            // Each worker thread is started only if missing. Later calls to initPrinter use the
            // same null checks, so the threads are not duplicated.
            if (printer.printerThread == null) {
                printer.printerThread = new PrinterThread();
                ThreadPool.getInstance().execute(printer.printerThread, "PrinterThread");
            }

            if (printer.printThread == null) {
                printer.printThread = new PrintThread();
                ThreadPool.getInstance().execute(printer.printThread, "PrintThread");
            }
            if (printer.statusThread == null) {
                printer.statusThread = new PrinterStatusThread();
                ThreadPool.getInstance().execute(printer.statusThread, "PrinterStatusThread");
            }
            // The type 2 task is queued behind anything already in taskQueue, because the
            // constructor does not clear the queue.
            PrintCommand initPrinter = new PrintCommand();
            initPrinter.type = 2;
            sendTask(initPrinter);
        }

            /**
             * Stores the mode in both this class and PrinterManager without queuing a task. Unlike
             * the other setters, its effect is therefore not ordered with commands that are
             * already queued.
             */
            public static void setPrintMode(int type) {
            printMode = type;
            PrinterManager.printMode = type;
    }


        /**
         * Set the left margin
         *
         * @param margin nL + nH * 256 setting parameters
         */
        public static void setLeftMargin(int margin) {
            // Splits the margin into the low and high bytes of ESC/POS GS L. For example, 300
            // gives nH 1 and nL 44, since 1*256+44 = 300. A margin of 70000 gives nH 273, which is
            // reset to 0, leaving nL 112. A negative margin shifts to a negative nH, which also
            // becomes 0.
            int nH = margin >> 8;
            int nL = margin & 0xff;
            if (nH < 0 || nH > 255) {
                nH = 0;
            }
            if (nL < 0 || nL > 255) {
                nL = 0;
            }

            SdkUtils.logD("IminPrintUtils_", "setLeftMargin ==> ");
            byte[] data = toBytes(0x1D, 0x4C, nL, nH);
            PrintCommand setMargin = new PrintCommand();
            setMargin.type = 3;
            setMargin.data = data;
            sendTask(setMargin);
        }

        /**
         * @param space page format value
         */
        public static void setPageFormat(int space) {
            SdkUtils.logD("IminPrintUtils_", "setPageFormat==   " + space);
            // Queued as a typed task (type 14) carrying the raw value. No range check happens
            // here.
            PrintCommand task = new PrintCommand();
            task.type = 14;
            task.intValue = space;
            sendTask(task);
        }
        /**
         * Synchronized on the class, as is getPrinterStatus, so a reader never sees a status write
         * that is half finished.
         */
        public static synchronized void setPrinterStatus(int status) {
            printStatus = status;
        }
        /**
         * GS ( k with pL 3, pH 0, cn 49 and fn 69 selects the QR error-correction level. Only 48
         * to 51 are accepted; anything else, for example 2, is sent as 48.
         */
        public static void setQrCodeErrorCorrectionLev(int level) {
            int nH = level;
            if (nH < 48 || nH > 51) {
                nH = 48;
            }
            SdkUtils.logD("IminPrintUtils_", "setQrCodeErrorCorrectionLev ==> ");
            byte[] data3 = toBytes(0x1D, 0x28, 0x6B, 3, 0, 49, 69, nH);
            PrintCommand setLee1 = new PrintCommand();
            setLee1.type = 3;
            setLee1.data = data3;
            sendTask(setLee1);
        }

        /**
         * Same GS ( k form with fn 67, which sets the QR module size. Values outside 1 to 14, such
         * as 0 or 20, are sent as 1.
         */
        public static void setQrCodeSize(int size) {
            int nH = size;
            if (nH < 1 || nH > 14) {
                nH = 1;
            }
            SdkUtils.logD("IminPrintUtils_", "setQrCodeSize ==> ");
            byte[] data2 = toBytes(0x1D, 0x28, 0x6B, 3, 0, 49, 67, nH);
            PrintCommand setOutQRSize = new PrintCommand();
            setOutQRSize.type = 3;
            setOutQRSize.data = data2;
            sendTask(setOutQRSize);
        }



        /**
         * @param lineSpacing Sets the line spacing.
         */
        public static void setTextLineSpacing(float lineSpacing) {
            // Zero and negative spacing become 1. NaN is neither below zero nor equal to it, so it
            // is queued unchanged.
            SdkUtils.logD("IminPrintUtils_", "setTextLineSpacing:");
            if (lineSpacing < 0 || lineSpacing == 0) {
                lineSpacing = 1;
            }
            PrintCommand setLineSpacing = new PrintCommand();
            setLineSpacing.type = 8;
            setLineSpacing.floatValue = lineSpacing;
            sendTask(setLineSpacing);
        }

        /**
         * The size is queued as is in a type 5 task; no bounds are applied here.
         */
        public static void setTextSize(int textSize) {
            SdkUtils.logD("IminPrintUtils_", "setTextSize:" + textSize);
            PrintCommand task = new PrintCommand();
            task.type = 5;
            task.intValue = textSize;
            sendTask(task);
        }

        /**
         * @param fontFamily Set the text font.
         */
        public static void setTextTypeface(Typeface fontFamily) {
            // A null typeface is replaced with Typeface.DEFAULT, so the queued type 6 task always
            // carries a font.
            SdkUtils.logD("IminPrintUtils_", "setTextTypeface:");
            if (fontFamily == null) {
                fontFamily = Typeface.DEFAULT;
            }
            PrintCommand setFontFamily = new PrintCommand();
            setFontFamily.type = 6;
            setFontFamily.typeface = fontFamily;
            sendTask(setFontFamily);
        }

        /**
         * @param width Set the text width
         */
        public static void setTextWidth(int width) {
            // Width is passed through unclamped in a type 12 task.
            SdkUtils.logD("IminPrintUtils_", "setTextWidth:");
            PrintCommand task = new PrintCommand();
            task.type = 12;
            task.intValue = width;
            sendTask(task);
        }

        /**
         * Accepts 0 to 3 and maps anything else to 0. The value is used only by the non-58/80
         * branch of printDoubleQR.
         */
        public final void setQrEccLevel(int level) {
            qrEccLevel = (level < 0 || level > 3) ? 0 : level;
        }

            /**
             * Not range-checked. printDoubleQR casts it to one byte, so 300 would be sent as 44.
             */
            public final void setQrVersion(int version) {
            qrVersion = version;
    }
        /**
         * Values outside 0 to 40 fall back to 0. The result becomes the byte after the ECC level
         * in the first double-QR block.
         */
        public final void setQrPadding(int padding) {
            qrPadding = (padding < 0 || padding > 40) ? 0 : padding;
        }

        /**
         * Values outside 0 to 3 become 0. In the non-58/80 branch, the value is written into the
         * second QR block.
         */
        public final void setQrMaskPattern(int pattern) {
            qrMaskPattern = (pattern < 0 || pattern > 3) ? 0 : pattern;
        }

        /**
         * Stored without limits and later truncated to one byte, the same way as the version.
         */
        public final void setQrDataOffset(int offset) {
            qrDataOffset = offset;
        }

        /**
         * Clamped like padding to 0 to 40; otherwise 0. It is the last header byte of the second
         * QR block.
         */
        public final void setQrSpacing(int spacing) {
            qrSpacing = (spacing < 0 || spacing > 40) ? 0 : spacing;
        }

        /**
         * Store double qr codes
         *
         * @param qrCode1 First QR code content
         * @param qrCode2  Second QR code content
         */
        public final void printDoubleQR(String qrCode1, String qrCode2) {
            if (TextUtils.isEmpty(qrCode1)) {
                return;
            }
            if (TextUtils.isEmpty(qrCode2)) {
                return;
            }
            if (UsbPrinter.isModel58() || UsbPrinter.isModel80()) {
                if (!TextUtils.isEmpty(qrCode1) && !TextUtils.isEmpty(qrCode2)) {
                    try {
                        byte[] bytesUnicode1 = qrCode1.getBytes(StandardCharsets.UTF_8);
                        byte[] bytesUnicode2 = qrCode2.getBytes(StandardCharsets.UTF_8);
                        // 58 mm and 80 mm models get a 4-byte head (0x1A, 0x36, version, data
                        // offset) followed by two blocks. Each block is a 5-byte header and then
                        // the UTF-8 text.
                        byte[] dataBuff = new byte[]{0x1A, 0x36, (byte) qrVersion, (byte) qrDataOffset};
                        byte qrEccChar;
                        switch (qrEccLevel) {
                            case 1:
                                qrEccChar = '1';
                                break;
                            case 2:
                                qrEccChar = '2';
                                break;
                            case 3:
                                qrEccChar = '3';
                                break;
                            case 0:
                            default:
                                qrEccChar = '0';
                                break;
                        }
                        // 第一条QR码参数

                        byte[] plusBuff1 = new byte[]{};
                        byte[] plusBuff2 = new byte[]{};

                        byte[] dataLenBuff1 = new byte[5];
                        // Bytes 3 and 4 of the header hold the text length plus 3, split into low
                        // and high bytes. For "ABC", 3+3 = 6 gives 6 and 0; for a 300-byte text,
                        // 303 gives 47 and 1.
                        dataLenBuff1[3] = (byte) ((qrCode1.getBytes().length + 3) % 256);
                        dataLenBuff1[4] = (byte) ((qrCode1.getBytes().length + 3) / 256);
                        byte[] dataLen1 = ByteUtils.concat(dataLenBuff1, bytesUnicode1);

                        switch (qrMaskPattern) {
                            case 1:
                                qrEccChar = '1';
                                break;
                            case 2:
                                qrEccChar = '2';
                                break;
                            case 3:
                                qrEccChar = '3';
                                break;
                            case 0:
                            default:
                                qrEccChar = '0';
                                break;
                        }
                        // 第二条QR码参数
                        byte[] plusBuff3 = new byte[]{};
                        plusBuff2 = new byte[]{};
                        byte[] dataLenBuff2 = new byte[5];
                        dataLenBuff2[3] = (byte) ((qrCode2.getBytes().length + 3) % 256);
                        dataLenBuff2[4] = (byte) ((qrCode2.getBytes().length + 3) / 256);
                        byte[] dataLen2 = ByteUtils.concat(dataLenBuff2, bytesUnicode2);
                        byte nullArray2[] = new byte[]{};
                        dataLen2 = ByteUtils.concat(dataLen2, nullArray2);
                        byte[] bytes = new byte[dataLen1.length + 36 + dataLen2.length];
                        // The final buffer is the 4-byte head, then header and data for the first
                        // code, then header and data for the second. The empty arrays add nothing.
                        // For "ABC" and "XY", that is 4+8+7 = 19 bytes.
                        dataBuff = ByteUtils.concat(dataBuff, plusBuff1);
                        dataBuff = ByteUtils.concat(dataBuff, plusBuff2);
                        dataBuff = ByteUtils.concat(dataBuff, dataLen1);
                        dataBuff = ByteUtils.concat(dataBuff, plusBuff3);
                        dataBuff = ByteUtils.concat(dataBuff, plusBuff2);
                        dataBuff = ByteUtils.concat(dataBuff, dataLen2);

                        PrintCommand setQrSize = new PrintCommand();
                        setQrSize.type = 3;
                        setQrSize.data = dataBuff;
                        PrinterUtils.sendTask(setQrSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                SdkUtils.logE("IminPrintUtils_", "printDoubleQR  ");
                try {
                    byte[] bytesUnicode1 = qrCode1.getBytes(StandardCharsets.UTF_8);
                    byte[] bytesUnicode2 = qrCode2.getBytes(StandardCharsets.UTF_8);

                    // Each length travels in a single byte, so texts over 255 UTF-8 bytes throw.
                    // The catch below absorbs the throw, so no task is queued.
                    if (bytesUnicode1.length > 255 || bytesUnicode2.length > 255) {
                        throw new IllegalArgumentException("The length of the qr code data exceeds 255");
                    }
                    int length = 4 + 2 + bytesUnicode1.length;
                    // Sized to exactly 16 plus both data lengths: a 10-byte first header, the
                    // first data, a 6-byte second header and the second data. For "AB" and "XYZ"
                    // that is 21 bytes, and the last copy ends exactly at index 21.
                    byte[] bytesData = new byte[length + 4 + bytesUnicode2.length + 6];

                    // 第一条 QR 码子命令
                    int index = 0;
                    // The first header carries the module size from setDoubleQRSize, the version,
                    // the first length, the ECC level and the padding, each interleaved with zero
                    // bytes as shown.
                    bytesData[index++] = 0x1F;
                    bytesData[index++] = 0x51;
                    bytesData[index++] = 0x02;
                    bytesData[index++] = (byte) qrModuleSize;
                    bytesData[index++] = 0x00;
                    bytesData[index++] = (byte) qrVersion;
                    bytesData[index++] = 0x00;
                    bytesData[index++] = (byte) bytesUnicode1.length; // 数据长度
                    bytesData[index++] = (byte) qrEccLevel;
                    bytesData[index++] = (byte) qrPadding;

                    // 填充第一条 QR 码数据
                    System.arraycopy(bytesUnicode1, 0, bytesData, index, bytesUnicode1.length);
                    index += bytesUnicode1.length;

                    // 第二条 QR 码子命令
                    byte[] plusBuff2 = new byte[4 + 2 + bytesUnicode2.length];
                    int secondaryIndex = 0;
                    plusBuff2[secondaryIndex++] = 0x00;
                    plusBuff2[secondaryIndex++] = (byte) qrDataOffset;
                    plusBuff2[secondaryIndex++] = 0x00;
                    plusBuff2[secondaryIndex++] = (byte) bytesUnicode2.length; // 数据长度
                    plusBuff2[secondaryIndex++] = (byte) qrMaskPattern;
                    plusBuff2[secondaryIndex++] = (byte) qrSpacing;
                    System.arraycopy(bytesUnicode2, 0, plusBuff2, secondaryIndex, bytesUnicode2.length);

                    // 组装到主缓冲区
                    System.arraycopy(plusBuff2, 0, bytesData, index, plusBuff2.length);
                    PrintCommand setQrSize = new PrintCommand();
                    setQrSize.type = 3;
                    setQrSize.data = bytesData;
                    PrinterUtils.sendTask(setQrSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * @param state Reverse white characters
         */
        public final void setAntiWhiteState(boolean state) {
            // Acts only when the flag actually changes. A serial (type 3) or USB (type 0) link is
            // then reconnected and printing restarted. For other connection types, only the flag
            // is stored.
            PrinterManager printer = PrinterManager.getInstance();
            if (printer.antiWhite != state) {
                printer.antiWhite = state;
                if (PrinterManager.connectType == 3) {
                    // Status listeners are cleared before reconnecting, so callbacks registered
                    // against the old link are not carried over.
                    PrinterStatusThread.listeners.clear();
                    PrinterManager.reconnectSerial();
                    printer.startPrinting();
                } else if (PrinterManager.connectType == 0) {
                    PrinterManager.usbPrinter = UsbPrinter.getInstance();
                    PrinterStatusThread.listeners.clear();
                    PrinterManager.usbPrinter.requestPrinter();
                    printer.startPrinting();
                }
            }
        }

        /**
         * @param content 设置要打印的内容。
         */
        public static void printAntiWhiteText(String content) {
            // Null, empty and the literal text "null" are ignored. Anything else is queued as a
            // type 17 task with the anti-white flag set and intValue 1, as opposed to the type 16,
            // intValue 0 task that printText sends.
            if (content == null || content.length() == 0 || content.equals("") || content.equals("null")) {
                return;
            }
            SdkUtils.logE("IminPrintUtils_", "接收到要打印的文字 printAntiWhiteText  " + content);
            PrintCommand printAntiWhiteText = new PrintCommand();
            printAntiWhiteText.type = 17;
            printAntiWhiteText.text = content;
            printAntiWhiteText.antiWhite = true;
            printAntiWhiteText.intValue = 1;
            sendTask(printAntiWhiteText);
        }

        /**
         * @param type    Print bar code type
         * @param content Print the contents of the barcode
         */
        public static void printBarCode(int type, String content) {
            SdkUtils.logD("IminPrintUtils_", "  printBarCode ==> " + type + "    " + content);
            // EscPosWriter.buildBarCode encodes the type and content. A null result is taken as
            // "cannot encode", and no task is queued.
            byte[] dataBarcode = EscPosWriter.buildBarCode(type, content);
            if (dataBarcode == null) return;
            PrintCommand task = new PrintCommand();
            task.type = 3;
            task.data = dataBarcode;
            sendTask(task);
        }

        /**
         * @param content   Print the contents of the barcode
         * @param type      Print bar code type
         * @param alignment Alignment
         */
        public static void printBarCodeAligned(String content, int type, int alignment) {
            // Alignment outside 0 to 2 becomes 0. The barcode bytes are sandwiched between an ESC
            // a alignment task and an ESC a 0 task, so later output is left aligned.
            int align = alignment;
            if (align < 0 || align > 2) {
                align = 0;
            }
            setCodeAlignment(align);
            byte[] dataBarcode = EscPosWriter.buildBarCode(type, content);
            if (dataBarcode == null) return;
            SdkUtils.logD("IminPrintUtils_", "  printBarCode ==> " + type + "    " + content);
            PrintCommand task = new PrintCommand();
            task.type = 3;
            task.data = dataBarcode;
            sendTask(task);
            setCodeAlignment(0);
            }

        /**
         * @param textList Print text in columns
         * @param widthList col width
         * @param alignList Alignment List
         * @param attrsList formatting List
         */
        public static void printColumnsText(String[] textList, int[] widthList, int[] alignList, int[] attrsList) {
            // All four arrays must have the same length, or the call is logged and dropped; a null
            // array fails at this check with a NullPointerException. The arrays are stored by
            // reference in a type 15 task, so changing them before the queue is drained changes
            // what is printed.
            if (!(textList.length == widthList.length && widthList.length == alignList.length && alignList.length == attrsList.length)) {
                Log.i("IminPrintUtils_", "incorrect parameter length");
                return;
            }
            SdkUtils.logD("IminPrintUtils_","printColumnsText==   " + textList.length  + "   " + widthList.length + "  " + alignList.length + "  " + attrsList.length);
            PrintCommand task = new PrintCommand();
            task.type = 15;
            task.columnTexts = textList;
            task.columnWidths = widthList;
            task.columnAligns = alignList;
            task.columnSizes = attrsList;
            task.antiWhite = false;
            sendTask(task);
        }

        /**
         * The space argument is actually used as an alignment: values 0 to 2 are kept and anything
         * else, for example 3, becomes 0. An empty list returns before any task is queued. The
         * list itself is handed over by reference in a type 24 task.
         */
        public static void printMultiBitmap(int space, ArrayList mList) {
            int spaceRow = space;
            if (spaceRow < 0 || spaceRow > 2) {
                spaceRow = 0;
            }
            if (mList.size() == 0) return;
            SdkUtils.logD("IminPrintUtils_", "printMultiBitmap==   ");
            setCodeAlignment(spaceRow);
            PrintCommand setParam = new PrintCommand();
            setParam.type = 24;
            setParam.alignment = spaceRow;
            setParam.bitmaps = mList;
            sendTask(setParam);
            setCodeAlignment(0);
        }

        /**
         * @param alignment Alignment
         * @param content   Print Content
         */
        public static void printQrCodeAligned(int alignment, String content) {
            // Rejects null, empty and "null". It then queues four tasks in order: alignment, the
            // stored QR data, the GS ( k print command, and an alignment reset to 0.
            if (content == null || content.length() == 0 || content.equals("null")) {
                return;
            }
            int align = alignment;
            if (align < 0 || align > 2) {
                align = 0;
            }
            SdkUtils.logD("IminPrintUtils_", "printQrCode ==> ");
            setCodeAlignment(align);
            storeQrCodeDataInStorage(content);
            // cn 49 with fn 81 and m 48 is the ESC/POS command that prints the QR symbol
            // previously stored by storeQrCodeDataInStorage. It must therefore follow the store
            // task in the queue.
            byte[] barCmd6 = toBytes(0x1D, 0x28, 0x6B, 3, 0, 49, 81, 48);
            PrintCommand setOutQRSize1 = new PrintCommand();
            setOutQRSize1.type = 3;
            setOutQRSize1.data = barCmd6;
            sendTask(setOutQRSize1);
            setCodeAlignment(0);


        }
    /**
     * Builds GS ( k with fn 80, which stores QR data in the printer, followed by the UTF-8 text.
     * The buffer is 8 bytes plus the text. Empty or null text queues nothing, and exceptions are
     * printed rather than thrown.
     */
    public static void storeQrCodeDataInStorage(String qrCode) {
        try {
            if (!TextUtils.isEmpty(qrCode)) {
                SdkUtils.logD("IminPrintUtils_", "storeQrCodeDataInStorage ==> ");
                byte[] bytesUnicode = qrCode.getBytes(StandardCharsets.UTF_8);
                // pL and pH count the text plus the three bytes cn, fn and m. "HELLO" gives 8 and
                // 0, while a 300-byte text gives 303, which is sent as 47 and 1.
                int nQrCodeSize = bytesUnicode.length + 3;
                byte[] normalData = new byte[4 + 4 + bytesUnicode.length];
                int index = 0;
                normalData[index++] = 0x1D;    // GS
                normalData[index++] = 0x28;    // 左括号
                normalData[index++] = 0x6B;    // 二维码命令标识
                normalData[index++] = (byte) (nQrCodeSize & 0xFF);  // 长度低字节
                normalData[index++] = (byte) (nQrCodeSize >> 8);    // 长度高字节
                normalData[index++] = 0x31;
                normalData[index++] = 0x50;
                normalData[index++] = 0x30;
                System.arraycopy(bytesUnicode, 0, normalData, index, bytesUnicode.length);
                SdkUtils.logD("IminPrintUtils_", "usbPrinter  QrCodeData ==> " + Arrays.toString(normalData));
                PrintCommand setQrCode = new PrintCommand();
                setQrCode.type = 3;
                setQrCode.data = normalData;
                sendTask(setQrCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        /**
         * @param content 打印二维码的内容
         */
        public static void printQrCode(String content) {

            // Same store-then-print pair as printQrCodeAligned, without the alignment tasks, so
            // the current alignment stays in effect.
            if (content == null || content.length() == 0 || content.equals("null")) {
                return;
            }
            SdkUtils.logD("IminPrintUtils_", "printQrCode ==> ");
            storeQrCodeDataInStorage(content);
            byte[] barCmd6 = toBytes(0x1D, 0x28, 0x6B, 3, 0, 49, 81, 48);
            PrintCommand setOutQRSize1 = new PrintCommand();
            setOutQRSize1.type = 3;
            setOutQRSize1.data = barCmd6;
            sendTask(setOutQRSize1);

        }

        /**
         * @param bitmap Bitmap to print
         */
        public static void printSingleBitmap(Bitmap bitmap) {
            // A null bitmap queues nothing. Otherwise the bitmap is queued by reference in a type
            // 21 task.
            SdkUtils.logD("IminPrintUtils_", "printSingleBitmap==   ");
            if (bitmap == null) return;
            PrintCommand setBitmap = new PrintCommand();
            setBitmap.type = 21;
            setBitmap.bitmap = bitmap;
            sendTask(setBitmap);
        }

            /**
             * The alignment is clamped first, and the null check comes before any task is queued,
             * so a null bitmap leaves the alignment untouched. The type 23 task carries the
             * alignment as well as the ESC a tasks around it.
             */
            public static void printSingleBitmapAligned(Bitmap bitmap, int alignment) {
            int align;
            if (alignment < 0 || alignment > 2) {
                align = 0;
            } else {
                align = alignment;
            }
            if (bitmap == null) return;
            SdkUtils.logD("IminPrintUtils_", "printSingleBitmap==   ");
            setCodeAlignment(align);
            PrintCommand setParam = new PrintCommand();
            setParam.type = 23;
            setParam.alignment = align;
            setParam.bitmap = bitmap;
            sendTask(setParam);
            setCodeAlignment(0);
    }

        /**
         * @param content Print text
         */
        public static void printText(String content) {
            // Rejects null, empty and the literal "null". The type 16 task with intValue 0 is the
            // plain-text counterpart of printAntiWhiteText.
            if (content == null || content.length() == 0 || content.equals("") || content.equals("null")) {
                return;
            }
            SdkUtils.logE("IminPrintUtils_", "printText   printText  " + content);
            PrintCommand printText = new PrintCommand();
            printText.type = 16;
            printText.text = content;
            printText.intValue = 0;
            sendTask(printText);
        }

        /**
         * @param content Send raw data using hex strings.
         */
        public static void sendRAWData(String content) {
            // Decodes the text as hex pairs, upper-casing it first. "1b40" becomes the bytes 0x1B
            // and 0x40. With an odd length, the last character is ignored. For null or empty
            // input, data stays null, and a type 3 task carrying null data is still queued.
            SdkUtils.logD("IminPrintUtils_", "sendRAWData= ");
            byte[] returnByte = null;
            if (content != null && !content.equals("")) {
                String hexStr = content.toUpperCase();
                byte[] byteArray;
                byte high, low;
                String str = "0123456789ABCDEF";
                char[] hexs = hexStr.toCharArray();
                int size = hexs.length / 2;
                byteArray = new byte[size];
                // Each pair's first character is looked up in the digit string and shifted into
                // the high nibble; the second becomes the low nibble. For "4A", that is 0x40 |
                // 0x0A = 0x4A.
                for (int i = 0; i < size; ++i) {
                    high = (byte) (str.indexOf(hexs[2 * i]) << 4);
                    low = (byte) str.indexOf(hexs[2 * i + 1]);
                    byteArray[i] = (byte) (high | low);
                }
                returnByte = byteArray;
            }

            PrintCommand setRawData = new PrintCommand();
            setRawData.type = 3;
            setRawData.data = returnByte;
            sendTask(setRawData);


        }

        /**
         * @param alignment print align
         */
        public static void setAlignment(int alignment) {
            // Unlike setCodeAlignment, this does not clamp the value and does not send ESC a
            // bytes. It queues a typed type 4 task, leaving interpretation to the consumer.
            SdkUtils.logD("IminPrintUtils_", "setAlignment   " + alignment );
            PrintCommand setAlignment = new PrintCommand();
            setAlignment.type = 4;
            setAlignment.alignment = alignment;
            sendTask(setAlignment);
        }


        /**
         * Setting barcode position printing
         *
         * @param position 0不打印，1上打印，2下打印，3上下都打印
         */
        public static void setBarCodeContentPrintPos(int position) {
            // GS H sets where the human-readable barcode text prints. Only 0 to 3 are accepted,
            // and 7 would be sent as 0.
            int pos = position;
            if (pos < 0 || pos > 3) {
                pos = 0;
            }
            SdkUtils.logD("IminPrintUtils_", "setBarCodeContentPrintPos ==> ");
            byte[] data8 = toBytes(0x1D, 0x48, pos);
            PrintCommand setBarCodePos = new PrintCommand();
            setBarCodePos.type = 3;
            setBarCodePos.data = data8;
            sendTask(setBarCodePos);
        }

        /**
         * Set up the barcode print height - may be adjusted based on supported lengths
         *
         * @param h this is the height value
         */
        public static void setBarCodeHeight(int h) {
            // For the models matched below, heights above 247 are lowered to 247 before the
            // general check. Any height outside 1 to 255 then becomes 70. On an unmatched model,
            // 300 gives 70 and 0 gives 70; on a matched model, 300 gives 247.
            int height = h;
            SdkUtils.logD("IminPrintUtils_", "  setBarCodeHeight ==> " + height);
            if ((GlobalConfig.getDeviceModel().contains("") || GlobalConfig.getDeviceModel().equals("") || GlobalConfig.getDeviceModel().equals("") || GlobalConfig.getDeviceModel().contains("Swift") || Build.MODEL.contains("")) && height > 247) {
                height = 247;
            }
            if (height < 1 || height > 255) {
                height = 70;
            }
            byte[] data6 = toBytes(0x1D, 0x68, height);
            SdkUtils.logD("IminPrintUtils_", "  setBarCodeHeight 11==> " + height);
            PrintCommand setBarCodeHeight = new PrintCommand();
            setBarCodeHeight.type = 3;
            setBarCodeHeight.data = data6;
            sendTask(setBarCodeHeight);
        }

        /**
         * Set the barcode print width
         *
         * @param width this is the width value
         */
        public static void setBarCodeWidth(int width) {
            // GS w sets the barcode module width. Values outside 1 to 6, such as 0 or 8, are sent
            // as 1.
            int wid = width;
            if (wid < 1 || wid > 6) {
                wid = 1;
            }
            byte[] data4;
            SdkUtils.logD("IminPrintUtils_", "  setBarCodeWidth ==> " + wid);
            data4 = toBytes(0x1D, 0x77, wid);

            PrintCommand setBarCodewidth = new PrintCommand();
            setBarCodewidth.type = 3;
            setBarCodewidth.data = data4;
            sendTask(setBarCodewidth);
        }

        /**
         * @param alignment Align
         */
        public static void setCodeAlignment(int alignment) {
            // Builds ESC a n as a raw type 3 task. The clamp to 0 to 2 happens after logging, so
            // the log shows the caller's value. The aligned print methods rely on this to set
            // alignment and then reset it to 0.
            int align = alignment;

            SdkUtils.logE("IminPrintUtils_", "setCodeAlignment  " + align);

            if (align < 0 || align > 2) {
                align = 0;
            }
            byte[] data10;
            data10 = toBytes(0x1B, 0x61, align);
            PrintCommand setCodeAlignment = new PrintCommand();
            setCodeAlignment.type = 3;
            setCodeAlignment.data = data10;
            sendTask(setCodeAlignment);
    }

        /**
         * @param size module size of the double QR codes
         */
        public final void setDoubleQRSize(int size) {
        SdkUtils.logE("IminPrintUtils_", "setDoubleQRSize  ");
        int sizeLength = size;
        if (sizeLength < 1 || sizeLength > 15) {
            sizeLength = 4;
        }
        qrModuleSize = sizeLength;
    }

        /**
         * The single entry point to taskQueue for every command method here. offer appends without
         * blocking, and a null task is rejected by the deque with a NullPointerException.
         */
        public static void sendTask(PrintCommand task) {
            SdkUtils.logD("IminPrintUtils_", "" + task);
            taskQueue.offer(task);
        }

        /**
         * Returns the last value stored by setPrinterStatus, or -1 if none. Holds the same class
         * lock as the setter.
         */
        public static synchronized int getPrinterStatus() {
        return printStatus;
    }

        /**
         * Reads status directly over USB when the queue and status listeners are idle. Otherwise,
         * for a serial link or a ready USB printer, it waits 200 ms and returns the cached status.
         * It returns -1 when nothing can be read, or for the port type handled by case 1.
         */
        public static int queryPrinterStatus(int deviceId) {
        // serial printers on models outside these checks skip the USB status read
        boolean skipUsbRead = false;
        // skipUsbRead becomes true only for serial devices or serial connections on models that
        // pass every name test. Those models go straight to the cached status.
        if (!GlobalConfig.getDeviceModel().equals("") && !GlobalConfig.getDeviceModel().equals("") && !GlobalConfig.getDeviceModel().equals("") && !GlobalConfig.getDeviceModel().contains("Max") && !GlobalConfig.getDeviceModel().contains("MAX")) {
            String model = Build.MODEL;
            if (!model.startsWith("") && !model.startsWith("") && !model.startsWith("")) {
                if (PrinterManager.getInstance().isSerialDevice() || PrinterManager.getInstance().isSerialConnection()) {
                    skipUsbRead = true;
                }
            }
        }
        if (!skipUsbRead) {
            // A direct read happens only with nothing queued and no listeners, so it does not
            // interleave with print data. PrintThread.ready is set true before the read starts.
            if (taskQueue.size() == 0 && PrinterStatusThread.listeners.size() == 0) {
                PrintThread.ready = true;
                if (!PrinterManager.getInstance().isSerialConnection()) {
                    byte[] bufRead = new byte[2];
                    UsbPrinter usbPrinter = UsbPrinter.getInstance();
                    PrinterManager.getInstance();
                    byte[] bufRead1 = {};
                    int ret;
                    // Everything below runs while holding the UsbPrinter monitor. A 4096-byte read
                    // with a 100 ms timeout drains old input first, and then writeData sends the
                    // status request.
                    synchronized (usbPrinter) {
                        usbPrinter.buffer = new byte[4096];
                        SdkUtils.logD("IminPrintUtils_UsbPrinter", "" + (usbPrinter.connection == null || usbPrinter.inEndpoint == null || usbPrinter.outEndpoint == null));
                        if (usbPrinter.connection != null && usbPrinter.inEndpoint != null && usbPrinter.outEndpoint != null) {
                            usbPrinter.connection.bulkTransfer(usbPrinter.inEndpoint, usbPrinter.buffer, usbPrinter.buffer.length, 100);
                            SdkUtils.logD("IminPrintUtils_UsbPrinter", "" + (usbPrinter.buffer[0] & 0xff));
                            ret = usbPrinter.writeData(3, bufRead1);
                            SdkUtils.logD("IminPrintUtils_UsbPrinter","11111------222> len==  " + ret + "     " + bufRead.length + "   , bufRead==> " + Arrays.toString(bufRead));
                            // The reading flag serializes reads on the in-endpoint. wait releases
                            // the monitor even though this thread holds it twice, which lets
                            // another reader finish and clear the flag.
                            synchronized (usbPrinter) {
                                while (usbPrinter.reading) {
                                    try {
                                        usbPrinter.wait();
                                    } catch (Exception e) {
                                    }
                                }
                                usbPrinter.reading = true;
                            }
                            try {
                                // Waits up to 5000 ms for a two-byte reply. The flag is cleared
                                // and waiters are notified afterwards, even if the transfer
                                // throws.
                                ret = usbPrinter.connection.bulkTransfer(usbPrinter.inEndpoint, bufRead, bufRead.length, 5000);
                                SdkUtils.logD("IminPrintUtils_UsbPrinter", "" + Arrays.toString(bufRead) + "   ,len==>  " + ret);
                                if ((ret)> 0) {
                                    SdkUtils.logD("IminPrintUtils_UsbPrinter", "" + (bufRead[0] & 0xff));
                                } else {
                                    SdkUtils.logD("IminPrintUtils_UsbPrinter", " no data ");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            synchronized (usbPrinter) {
                                usbPrinter.reading = false;
                                usbPrinter.notifyAll();
                            }
                        } else {
                            ret = -1;
                        }
                    }
                    Log.d("IminPrintUtils_", "" + Arrays.toString(bufRead));
                    // Swift models report status in the second byte, and a zero second byte leaves
                    // -1. Other models use the first byte. With reply {0x00, 0x12}, a Swift model
                    // parses 0x12, while another model parses 0x00.
                    if (ret > 0) {
                        int status = -1;
                        if (PrinterManager.getInstance().deviceModel.contains("Swift")) {
                            if(bufRead[1]!=0) {
                                status = PrinterManager.getInstance().parseStatus(bufRead[1]);
                            }
                        } else {
                            status = PrinterManager.getInstance().parseStatus(bufRead[0]);
                        }
                        return status;
                    }
                }
            }
        }
        Log.d("IminPrintUtils_","传入的参数===》1:  UsbPrinter.getInstance().printerReady ==>  "+UsbPrinter.getInstance().printerReady);
        if (PrinterManager.getInstance().isSerialConnection() || UsbPrinter.getInstance().printerReady) {
            // Case 1 falls out of the switch to return -1. Every other port type sleeps 200 ms,
            // giving the status thread time to update, and then returns getPrinterStatus.
            switch (PortTypeSwitchMap.values[PortOrdinals.ordinal(deviceId)]) {
                case 1:
                    break;
                default:
                    SystemClock.sleep(200);
                    return getPrinterStatus();
            }
        }
        return -1;
    }

        /**
         * Initializes the printer equipment, where printPortConfig  is the port type used by the printer.
         *
         * @param printPortConfig port type used by the printer
         */
        public static void initPrinter(int printPortConfig) {
        Log.i("IminPrintUtils_", " SDK initPrinter:" + PortTypes.nameOf(printPortConfig) + " " + "，当前打印机状态==》    " + getPrinterStatus());
        // The port config is mapped to an ordinal before being compared with
        // PrinterManager.connectType. Switching, for example, from serial to USB clears every
        // pending buffer first.
        connectType = PortOrdinals.ordinal(printPortConfig);
        if (PrinterManager.connectType != connectType) {
            clearTransPrintBuffer();
        }
        PrinterManager printer = PrinterManager.getInstance();
        int state;
        // printerState is read under the PrinterManager class lock, the same lock taken again
        // below, so the value is consistent with whatever last wrote it under that lock.
        synchronized (PrinterManager.class) {
            state = PrinterManager.printerState;
        }
        SdkUtils.logI("IminPrintUtilsTH", " SDK initPrinter:111  " + PortTypes.nameOf(printPortConfig) + "     " + state);
        PrinterManager.connectType = PortOrdinals.ordinal(printPortConfig);
        if (printer.isSerialConnection()) {
            int currentState;
            synchronized (PrinterManager.class) {
                currentState = PrinterManager.printerState;
            }
            // A serial link is rebuilt only while the state is -1, so calling initPrinter again on
            // a working serial link does not reconnect.
            if (currentState == -1) {
                PrinterStatusThread.listeners.clear();
                PrinterManager.reconnectSerial();
                printer.startPrinting();
            }
        } else {
            // The raw config value 1 (not its ordinal) selects USB. A USB printer that is not
            // ready is requested, printing is restarted, and ESC @ is sent at once through
            // sendCommand, bypassing the queue.
            if (printPortConfig == 1) {
                // If it is usb print
                PrinterManager.usbPrinter = UsbPrinter.getInstance();
                if (!UsbPrinter.getInstance().printerReady) {
                    PrinterStatusThread.listeners.clear();
                    PrinterManager.usbPrinter.requestPrinter();
                    printer.startPrinting();
                    SdkUtils.logE("IminPrintUtilsTH", "getClearPrint  ");
                    byte[] dataClear = {0x1b, 0x40};
                    PrinterManager.getInstance().sendCommand(dataClear);

                }
            }
        }


        // Same guarded thread start as in the constructor, except that the read thread is named
        // "USBReadThread". Repeated calls reuse threads that already exist.
        if (printer.readThread == null) {
            printer.readThread = new ReadThread();
            ThreadPool.getInstance().execute(printer.readThread, "USBReadThread");

        }
        if (printer.printerThread == null) {
            printer.printerThread = new PrinterThread();
            ThreadPool.getInstance().execute(printer.printerThread, "PrinterThread");
        }

        if (printer.printThread == null) {
            printer.printThread = new PrintThread();
            ThreadPool.getInstance().execute(printer.printThread, "PrintThread");
        }
        if (printer.statusThread == null) {
            printer.statusThread = new PrinterStatusThread();
            ThreadPool.getInstance().execute(printer.statusThread, "PrinterStatusThread");

        }
        // Only with a known status is the queue emptied and replaced by a single type 1 task
        // carrying the port config. With status -1, the queue is left as it is.
        if (getPrinterStatus() != -1) {
            taskQueue.clear();
            PrintCommand initPrinter = new PrintCommand();
            initPrinter.type = 1;
            initPrinter.portType = printPortConfig;
            sendTask(initPrinter);
        }
        }

        /**
         * Clears the pending map and lists, the task queue and the manager's print list and cache.
         * It then marks PrintThread ready, so later work starts from an empty state.
         */
        public static void clearTransPrintBuffer() {
        SdkUtils.logD("IminPrintUtils_", "clearTransPrintBuffer: commit= ");
        pendingMap.clear();
        pendingList.clear();
        pendingItems.clear();
        taskQueue.clear();
        PrinterManager.getInstance().printList.clear();
        PrinterManager.getInstance().printCache.clear();
        PrintThread.ready = true;
    }

        /**
         * Keeps only the low 8 bits of each int: 0x1D stays 0x1D, 300 becomes 44, and -64 becomes
         * 0xC0. Every command builder here relies on this cast.
         */
        public static byte[] toBytes(int... data) {
            byte[] result = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                result[i] = (byte) data[i];
            }
            return result;
        }

            public static void partialCut() {
            SdkUtils.logD("IminPrintUtils_", "printAndLineFeed= ");
            // GS V with m = 1 is the ESC/POS partial cut command, queued as raw bytes so it
            // follows the preceding print data.
            byte[] data = toBytes(0x1D, 0x56, 1);
            PrintCommand printAndLineFeed = new PrintCommand();
            printAndLineFeed.type = 3;
            printAndLineFeed.data = data;
            sendTask(printAndLineFeed);
    }

            public static void printAndFeedPaper(int feedLines) {
            SdkUtils.logD("IminPrintUtils_", "printAndFeedPaper printAndFeedPaper= " + feedLines);
            // ESC J n prints the buffer and feeds n motion units. Values outside 0 to 255, such as
            // -1 or 300, are replaced by 100.
            int lines = feedLines;
            if (lines < 0 || lines > 255) {
                lines = 100;
            }
            byte[] data = toBytes(0x1B, 0x4A, lines);
            PrintCommand printAndFeedPaper = new PrintCommand();
            printAndFeedPaper.type = 3;
            printAndFeedPaper.data = data;
            sendTask(printAndFeedPaper);
    }

        public static void printAndLineFeed() {
        SdkUtils.logD("IminPrintUtils_", "printAndLineFeed= ");
        // A single LF byte prints the buffered line and advances one line. It is queued like other
        // raw data, so its order with earlier commands is kept.
        byte[] data4 = toBytes(0x0A);
        PrintCommand printAndLineFeed1 = new PrintCommand();
        printAndLineFeed1.type = 3;
        printAndLineFeed1.data = data4;
        sendTask(printAndLineFeed1);

    }
}
