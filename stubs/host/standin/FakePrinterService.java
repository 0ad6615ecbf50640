// Stand-in for the printer service app, which this host lacks: a Binder that checks the
// interface descriptor, reads each transaction's arguments in the proxy's order, keeps per handle
// what the setters set so that the getters and callbacks answer it, records print calls (held
// back between enter-buffer and commit or exit), answers callbacks through their binders, and
// fails on an unknown code. Values it answers come from earlier calls or from its constructor.
package standin;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.printer.PrinterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.PrinterCallback;
import callback.StatusCallback;
import model.BarcodeConfig;
import model.BarcodeItem;
import model.DataPacket;
import model.PrintConfig;
import model.RasterOptions;

public final class FakePrinterService extends Binder {
    /**
     * Argument letters per code, in the proxy's write order after the handle: i int, z boolean,
     * f float, s String, b callback binder, n null binder, y bytes, L string list, S string
     * array, I int array, B bitmap, P model.
     */
    private static final Map<Integer, String> READS = new HashMap<>();
    /**
     * Callback codes that answer a seeded value, by the code of the getter that answers it.
     */
    private static final Map<Integer, Integer> SEEDED_BY_CALLBACK = Map.of(15, 7, 16, 9, 28, 10, 104, 123, 111, 125, 128, 126);
    /**
     * Getters and callbacks that answer a setter's value, by the setter's code.
     */
    private static final Map<Integer, Integer> SETTER_OF = Map.of(12, 77, 14, 63, 20, 78, 23, 79, 145, 63, 146, 78, 155, 79);

    static {
        reads("", 2, 21, 35, 38, 39, 7, 8, 9, 10, 12, 14, 20, 22, 23, 55, 56, 115, 116, 117, 118, 119, 123, 124, 125, 126);
        reads("s", 61, 164, 165);
        reads("i", 11, 13, 17, 19, 36, 37, 44, 45, 46, 47, 49, 52, 53, 54, 60, 62, 63, 77, 78, 79, 83, 84, 85, 89, 90, 91, 92, 93, 94);
        reads("in", 143);
        reads("z", 26, 29, 41, 42, 43, 64);
        reads("zb", 30);
        reads("b", 3, 4, 5, 6, 15, 16, 28, 104, 110, 111, 128, 145, 146, 155);
        reads("n", 24);
        reads("yn", 25);
        reads("f", 66, 67);
        reads("ii", 40, 48);
        reads("iiii", 50, 51);
        reads("P", 137, 142);
        reads("sP", 138, 139, 140);
        reads("Bn", 71);
        reads("Bin", 72);
        reads("Biin", 156);
        reads("sb", 154, 163);
        reads("ssb", 161);
        reads("sLb", 162);
        reads("sn", 57, 69);
        reads("ssn", 59, 96);
        reads("SIIIn", 75, 76);
        reads("sin", 58, 70, 81, 88);
        reads("siin", 82, 131);
        reads("siiin", 86);
        reads("siiiin", 129);
        reads("siiiiin", 80, 132, 133);
        reads("siiiiiiin", 130);
    }

    /**
     * One call: its code and decoded arguments.
     */
    public static final class Call {
        public final int code;
        public final List<Object> args;

        Call(int code, List<Object> args) {
            this.code = code;
            this.args = args;
        }
    }

    /**
     * What the service keeps for one client handle.
     */
    public static final class Handle {
        public final List<Call> printed = new ArrayList<>();
        public final List<Call> pending = new ArrayList<>();
        public final Map<Integer, List<Object>> settings = new HashMap<>();
        public final List<IBinder> listeners = new ArrayList<>();
        public final List<String> fonts = new ArrayList<>();
        public final Map<String, String> properties = new HashMap<>();
        public final Map<String, List<String>> lists = new HashMap<>();
        public boolean buffering;
        public IBinder printCallback;
    }

    public final Map<String, Integer> handles = new HashMap<>();
    public final Map<Integer, Handle> state = new HashMap<>();
    public final List<Integer> statusHistory = new ArrayList<>();
    /**
     * Codes received so far, from every handle.
     */
    public final List<Integer> codes = new ArrayList<>();
    private final Map<Integer, Object> seeded;
    private int status;
    public int paperStatus;

    /**
     * seeded holds the device's facts by getter code: Strings for 7, 9, 10, 123, 125 and 126,
     * string lists for 55, 115, 116 and 124.
     */
    public FakePrinterService(Map<Integer, Object> seeded) {
        this.seeded = new HashMap<>(seeded);
    }

    private static void reads(String letters, int... codes) {
        for (int code : codes) {
            READS.put(code, letters);
        }
    }

    /**
     * Sets the printer status and tells the listeners.
     */
    public synchronized void setStatus(int newStatus) throws RemoteException {
        status = newStatus;
        statusHistory.add(newStatus);
        for (Handle handle : state.values()) {
            for (IBinder listener : handle.listeners) {
                answer(listener, PrinterCallback.DESCRIPTOR, newStatus, "");
            }
        }
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(PrinterHelper.SERVICE_ACTION);
        if (code == 1) {
            String packageName = data.readString();
            requireNull(data.readStrongBinder());
            Integer id = handles.get(packageName);
            if (id == null) {
                id = handles.size() + 1;
                handles.put(packageName, id);
                state.put(id, new Handle());
            }
            reply.writeNoException();
            reply.writeInt(id);
            return true;
        }
        String letters = READS.get(code);
        if (letters == null) {
            throw new IllegalStateException("Unknown transaction code " + code);
        }
        int id = data.readInt();
        Handle handle = state.get(id);
        if (handle == null) {
            throw new IllegalStateException("Unknown handle " + id);
        }
        List<Object> args = readArgs(code, letters, data);
        if (data.dataAvail() != 0) {
            throw new IllegalStateException("Code " + code + " left " + data.dataAvail() + " bytes unread");
        }
        codes.add(code);
        reply.writeNoException();
        serve(code, letters, args, id, handle, reply);
        return true;
    }

    private void serve(int code, String letters, List<Object> args, int id, Handle handle, Parcel reply) throws RemoteException {
        Object first = args.isEmpty() ? null : args.get(0);
        switch (code) {
            case 2:
                state.remove(id);
                handles.values().remove(id);
                return;
            case 21:
                state.put(id, new Handle());
                return;
            case 38:
                handle.buffering = true;
                return;
            case 35:
                handle.printed.addAll(handle.pending);
                handle.pending.clear();
                handle.buffering = false;
                return;
            case 39:
                handle.pending.clear();
                handle.buffering = false;
                return;
            case 8:
                reply.writeInt(status);
                return;
            case 12:
            case 14:
            case 20:
            case 23:
                reply.writeInt(setting(handle, code));
                return;
            case 22:
                reply.writeInt(status == 0 ? 1 : 0);
                return;
            case 119:
                List<Object> buffer = handle.settings.get(64);
                reply.writeInt(buffer != null && (Boolean) buffer.get(0) ? 1 : 0);
                return;
            case 7:
            case 9:
            case 10:
            case 123:
            case 125:
            case 126:
                reply.writeString((String) seeded.get(code));
                return;
            case 55:
            case 115:
            case 116:
            case 124:
                reply.writeStringList((List<String>) seeded.get(code));
                return;
            case 56:
                reply.writeStringList(handle.fonts);
                return;
            case 117:
                List<String> received = new ArrayList<>();
                for (Integer each : codes) {
                    received.add(String.valueOf(each));
                }
                reply.writeStringList(received);
                return;
            case 118:
                List<String> history = new ArrayList<>();
                for (Integer value : statusHistory) {
                    history.add(String.valueOf(value));
                }
                reply.writeStringList(history);
                return;
            case 61:
                handle.fonts.add((String) first);
                return;
            case 96:
                handle.properties.put((String) first, (String) args.get(1));
                return;
            case 165:
                reply.writeString(handle.properties.get((String) first));
                return;
            case 164:
                reply.writeStringList(handle.lists.get((String) first));
                return;
            case 3:
                handle.listeners.add((IBinder) first);
                return;
            case 4:
                handle.listeners.remove((IBinder) first);
                return;
            case 5:
                answer((IBinder) first, PrinterCallback.DESCRIPTOR, status, "");
                return;
            case 6:
                answer((IBinder) first, PrinterCallback.DESCRIPTOR, paperStatus, "");
                return;
            case 15:
            case 16:
            case 28:
            case 104:
            case 111:
            case 128:
                answer((IBinder) first, PrinterCallback.DESCRIPTOR, 0, (String) seeded.get(SEEDED_BY_CALLBACK.get(code)));
                return;
            case 145:
            case 146:
            case 155:
                answer((IBinder) first, PrinterCallback.DESCRIPTOR, setting(handle, code), "");
                return;
            case 110:
                handle.printCallback = (IBinder) first;
                return;
            case 30:
                answer((IBinder) args.get(1), PrinterCallback.DESCRIPTOR, status, String.valueOf(first));
                return;
            case 154:
                answer((IBinder) args.get(1), PrinterCallback.DESCRIPTOR, 0, handle.properties.get((String) first));
                return;
            case 161:
            case 163:
                answer((IBinder) args.get(args.size() - 1), StatusCallback.DESCRIPTOR, 0, (String) first);
                return;
            case 162:
                handle.lists.put((String) first, (List<String>) args.get(1));
                answer((IBinder) args.get(2), StatusCallback.DESCRIPTOR, 0, (String) first);
                return;
            default:
                if (letters.endsWith("n") || code >= 138 && code <= 140) {
                    (handle.buffering ? handle.pending : handle.printed).add(new Call(code, args));
                    if (handle.printCallback != null) {
                        answer(handle.printCallback, PrinterCallback.DESCRIPTOR, 0, String.valueOf(code));
                    }
                } else {
                    handle.settings.put(code, args);
                }
        }
    }

    /**
     * The value that the setter behind a getter or callback code set, 0 before it was set.
     */
    private static int setting(Handle handle, int code) {
        List<Object> value = handle.settings.get(SETTER_OF.get(code));
        return value == null ? 0 : (Integer) value.get(0);
    }

    private static void answer(IBinder callback, String descriptor, int value, String text) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeInt(value);
            data.writeString(text);
            callback.transact(FIRST_CALL_TRANSACTION, data, null, FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    private static void requireNull(IBinder binder) {
        if (binder != null) {
            throw new IllegalStateException("Expected an empty callback slot");
        }
    }

    private static List<Object> readArgs(int code, String letters, Parcel data) {
        List<Object> args = new ArrayList<>();
        for (char letter : letters.toCharArray()) {
            switch (letter) {
                case 'i':
                    args.add(data.readInt());
                    break;
                case 'z':
                    args.add(data.readInt() != 0);
                    break;
                case 'f':
                    args.add(data.readFloat());
                    break;
                case 's':
                    args.add(data.readString());
                    break;
                case 'b':
                    args.add(data.readStrongBinder());
                    break;
                case 'n':
                    requireNull(data.readStrongBinder());
                    break;
                case 'y':
                    args.add(data.createByteArray());
                    break;
                case 'L':
                    args.add(data.createStringArrayList());
                    break;
                case 'S':
                    args.add(data.createStringArray());
                    break;
                case 'I':
                    args.add(data.createIntArray());
                    break;
                case 'B':
                    args.add(data.readInt() == 1 ? Bitmap.CREATOR.createFromParcel(data) : null);
                    break;
                default:
                    if (data.readInt() != 1) {
                        throw new IllegalStateException("Code " + code + " needs its model object");
                    }
                    args.add(model(code).createFromParcel(data));
            }
        }
        return args;
    }

    private static Parcelable.Creator<?> model(int code) {
        switch (code) {
            case 137:
                return RasterOptions.CREATOR;
            case 138:
                return DataPacket.CREATOR;
            case 139:
                return BarcodeItem.CREATOR;
            case 140:
                return BarcodeConfig.CREATOR;
            default:
                return PrintConfig.CREATOR;
        }
    }
}
