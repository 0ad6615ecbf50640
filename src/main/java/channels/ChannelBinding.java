/*
 * Serves one keyboard channel call and turns the platform channel's JSON arguments into the
 * numbers, lists and styles the platform handler uses. onMethodCall answers getKeyboardState with
 * a copy of messageHandler's map and reports any other method as not implemented. The static
 * decoders map Flutter enum names to values and throw NoSuchFieldException on any name they don't
 * know, so one bad entry fails the whole call.
 */
package channels;

import channeldata.CallResult;
import channeldata.OverlayStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import messaging.CallHandler;
import messaging.ChannelCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties a channel to the handler that serves it, and decodes the platform channel's arguments.
 * On the keyboard channel, messageHandler holds the pressed keys (physical to logical).
 */
public final class ChannelBinding implements CallHandler {
    public final Object owner;
    public Object messageHandler;

    public ChannelBinding(Object owner) {
        this.owner = owner;
    }

    /**
     * The keyboard channel: getKeyboardState answers the pressed keys, none without a handler.
     */
    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        if (!"getKeyboardState".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // The map is copied, so the caller gets a snapshot that later key changes don't alter; a
        // handler that isn't a map, null included, gives an empty map.
        result.success(messageHandler instanceof Map ? new HashMap<>((Map) messageHandler) : new HashMap<>());
    }

    /**
     * DeviceOrientation names to an Activity orientation: none -1, portraitUp 1, landscapeLeft 0,
     * portraitDown 9, landscapeRight 8, both portraits 12, both landscapes 11, portraitUp with both
     * landscapes 2, all four 13; any other mix takes the first listed.
     */
    public static int decodeOrientations(ChannelBinding binding, JSONArray names) throws JSONException, NoSuchFieldException {
        // requested collects one bit per named orientation; first keeps the bit of the earliest
        // name, used when the combination has no mapping of its own.
        int requested = 0;
        int first = 0;
        for (int i = 0; i < names.length(); i++) {
            int bit;
            switch (names.getString(i)) {
                case "DeviceOrientation.portraitUp":
                    bit = 1;
                    break;
                case "DeviceOrientation.landscapeLeft":
                    bit = 2;
                    break;
                case "DeviceOrientation.portraitDown":
                    bit = 4;
                    break;
                case "DeviceOrientation.landscapeRight":
                    bit = 8;
                    break;
                default:
                    throw new NoSuchFieldException("No such DeviceOrientation: " + names.getString(i));
            }
            requested |= bit;
            // A repeated name ORs the same bit again and leaves first unchanged, so duplicates
            // don't alter the result.
            if (first == 0) {
                first = bit;
            }
        }
        // Worked example: [portraitUp, landscapeLeft, landscapeRight] gives 1|2|8 = 11, returned
        // as 2; [landscapeLeft, portraitDown] gives 6, which has no case, so first = 2 yields 0.
        switch (requested) {
            case 0:
                return -1;
            case 5:
                return 12;
            case 10:
                return 11;
            case 11:
                return 2;
            case 15:
                return 13;
            default:
                switch (first) {
                    case 1:
                        return 1;
                    case 2:
                        return 0;
                    case 4:
                        return 9;
                    // Only bit 8 reaches here, because once requested is non-zero first is one of
                    // the four bits.
                    default:
                        return 8;
                }
        }
    }

    /**
     * SystemUiMode names: leanBack 1, immersive 2, immersiveSticky 3, edgeToEdge 4.
     */
    public static int decodeUiMode(ChannelBinding binding, String name) throws JSONException, NoSuchFieldException {
        // Names must match exactly, prefix included; for example immersive without the
        // SystemUiMode prefix throws.
        switch (name) {
            case "SystemUiMode.leanBack":
                return 1;
            case "SystemUiMode.immersive":
                return 2;
            case "SystemUiMode.immersiveSticky":
                return 3;
            case "SystemUiMode.edgeToEdge":
                return 4;
            default:
                throw new NoSuchFieldException("No such SystemUiMode: " + name);
        }
    }

    /**
     * SystemUiOverlay names: top 1, bottom 2.
     */
    public static ArrayList decodeOverlays(ChannelBinding binding, JSONArray names) throws JSONException, NoSuchFieldException {
        // Order and repeats are kept as given, e.g. [bottom, top, bottom] gives [2, 1, 2]; an
        // empty array gives an empty list, which setSystemOverlays treats as hiding both bars
        // sticky-immersive.
        ArrayList<Integer> overlays = new ArrayList<>();
        for (int i = 0; i < names.length(); i++) {
            String name = names.getString(i);
            if ("SystemUiOverlay.top".equals(name)) {
                overlays.add(1);
            } else if ("SystemUiOverlay.bottom".equals(name)) {
                overlays.add(2);
            } else {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
            }
        }
        return overlays;
    }

    /**
     * The overlay style; fields missing from the object stay null.
     */
    public static OverlayStyle decodeOverlayStyle(ChannelBinding binding, JSONObject style) throws JSONException, NoSuchFieldException {
        // Each key is read only when present and not JSON null, so absent ints and booleans box to
        // null; a present value of the wrong type makes getInt or getBoolean throw JSONException.
        return new OverlayStyle(
                !style.isNull("statusBarColor") ? style.getInt("statusBarColor") : null,
                brightness(style, "statusBarIconBrightness"),
                !style.isNull("systemStatusBarContrastEnforced") ? style.getBoolean("systemStatusBarContrastEnforced") : null,
                !style.isNull("systemNavigationBarColor") ? style.getInt("systemNavigationBarColor") : null,
                brightness(style, "systemNavigationBarIconBrightness"),
                !style.isNull("systemNavigationBarDividerColor") ? style.getInt("systemNavigationBarDividerColor") : null,
                !style.isNull("systemNavigationBarContrastEnforced") ? style.getBoolean("systemNavigationBarContrastEnforced") : null);
    }

    /**
     * Brightness.light is true, Brightness.dark false, a missing key null.
     */
    private static Boolean brightness(JSONObject style, String key) throws JSONException, NoSuchFieldException {
        // isNull is true both for a missing key and for an explicit JSON null.
        if (style.isNull(key)) {
            return null;
        }
        String name = style.getString(key);
        // Only these two names are accepted; any other value throws instead of falling back to
        // dark.
        if ("Brightness.light".equals(name) || "Brightness.dark".equals(name)) {
            return "Brightness.light".equals(name);
        }
        throw new NoSuchFieldException("No such Brightness: " + name);
    }
}
