/*
 * Sends channel method calls to PlatformChannelHandler and checks two things: the replies gathered
 * by a CallRecorder, and the effects on a Robolectric activity. The @Before method links a fresh
 * HostActivity to a PlatformPlugin, the plugin to a PlatformMessageHandler, and that handler to a
 * ChannelBinding given to the channel handler, so call() reaches the activity only through that
 * chain. Replies pile up in one recorder per test, so assertions compare the whole ordered list.
 * The last test calls the static decoders of ChannelBinding and PlatformTypes directly, checking
 * the numbers they return and that unknown names raise NoSuchFieldException.
 */
package printer3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import activity.BackDispatcher;
import activity.BackDispatcherOwner;

import bridge.PlatformMessageHandler;

import channeldata.OverlayStyle;

import channels.ChannelBinding;

import feedback.PlatformTypes;

import io.flutter.plugin.platform.PlatformPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import messaging.ChannelCall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import processtext.ProcessTextHandler;

/**
 * JUnit makes a new instance for each test method, so result, activity, plugin and platform start
 * fresh every time.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformChannelTest {
    /** An app Activity with a back dispatcher, that keeps the task description it is given. */
    public static final class HostActivity extends Activity implements BackDispatcherOwner {
        /**
         * Holds the last description passed to setTaskDescription, so the test can read its label
         * and primary colour.
         */
        ActivityManager.TaskDescription description;
        /**
         * Raised by the back dispatcher; SystemNavigator.pop is expected to raise it by exactly
         * one.
         */
        int backPresses;

        @Override
        public void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
            // Kept before delegating, so the test sees the same object the plugin built.
            description = taskDescription;
            super.setTaskDescription(taskDescription);
        }

        @Override
        public BackDispatcher getBackDispatcher() {
            // Each call returns a new lambda over the same counter, so presses add up however
            // often the dispatcher is fetched.
            return () -> backPresses++;
        }
    }

    /**
     * Shared by every call() in a test; replies are appended in call order.
     */
    private final CallRecorder result = new CallRecorder();
    private HostActivity activity;
    private PlatformPlugin plugin;
    private PlatformChannelHandler platform;

    @Before
    public void buildPlatformChannel() {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before any call.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        plugin = new PlatformPlugin(activity);
        PlatformMessageHandler messages = new PlatformMessageHandler(0);
        // The plugin is reachable only through the message handler, which the binding carries, so
        // platform calls act on this activity.
        messages.platformPlugin = plugin;
        ChannelBinding binding = new ChannelBinding(null);
        binding.messageHandler = messages;
        // Built from 18 and the binding; every call() in the platform tests goes to this handler.
        platform = new PlatformChannelHandler(18, binding);
    }

    /**
     * Sends one method call to the shared handler and lets it reply into the shared recorder.
     */
    private void call(String method, Object arguments) {
        platform.onMethodCall(new ChannelCall(method, arguments), result);
    }

    /**
     * The decor view is where system UI visibility, haptic feedback and the visibility listener
     * are observed.
     */
    private View decor() {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void processTextActionsAreListedAndRun() {
        // This handler's binding has no message handler yet, and the final reply list shows that
        // the first query adds no reply.
        ChannelBinding binding = new ChannelBinding(null);
        PlatformChannelHandler processText = new PlatformChannelHandler(0, binding);
        processText.onMethodCall(new ChannelCall("ProcessText.queryTextActions", null), result);
        // The stub returns one action from the query and throws on empty text, to check that an
        // exception becomes an error reply.
        binding.messageHandler = new ProcessTextHandler() {
            @Override
            public Object queryTextActions() {
                return Map.of("translate", "Translate");
            }

            @Override
            public void processTextAction(String id, String text, boolean readOnly, channeldata.CallResult reply) {
                if (text.isEmpty()) {
                    throw new IllegalStateException("nothing to process");
                }
                reply.success(id + "(" + text + ", " + readOnly + ")");
            }
        };
        processText.onMethodCall(new ChannelCall("ProcessText.queryTextActions", null), result);
        // The arguments are a mutable list of id, text and read-only flag; the stub echoes them as
        // translate(hola, true).
        processText.onMethodCall(new ChannelCall("ProcessText.processTextAction", new ArrayList<>(Arrays.asList("translate", "hola", true))), result);
        // Empty text makes the stub throw, and the reply is an error with code error and the
        // exception message.
        processText.onMethodCall(new ChannelCall("ProcessText.processTextAction", new ArrayList<>(Arrays.asList("translate", "", true))), result);
        // An unknown ProcessText method is answered with notImplemented.
        processText.onMethodCall(new ChannelCall("ProcessText.other", null), result);
        assertEquals(Arrays.asList("success {translate=Translate}", "success translate(hola, true)",
                "error error nothing to process", "notImplemented"), result.replies);
    }

    @Test
    public void clipboardSoundHapticsAndShareActOnTheActivity() throws Exception {
        // setData puts the text on the system clipboard and replies success null.
        call("Clipboard.setData", new JSONObject().put("text", "hello"));
        assertEquals("hello", ((ClipboardManager) activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
        // text/plain is answered with a JSON object holding the text, image/png with an error
        // naming the format, and hasStrings with true because the clip holds text.
        call("Clipboard.getData", "text/plain");
        call("Clipboard.getData", "image/png");
        call("Clipboard.hasStrings", null);
        // click is a known sound type; bell is not, and its error reply names it.
        call("SystemSound.play", "SystemSoundType.click");
        call("SystemSound.play", "SystemSoundType.bell");
        call("HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact");
        // The decor view records the feedback constant the haptic type maps to; heavyImpact is
        // expected to give 6.
        assertEquals(6, shadowOf(decor()).lastHapticFeedbackPerformed());
        // Share starts a chooser whose wrapped intent carries the text with type text/plain.
        call("Share.invoke", "receipt 42");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("receipt 42", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", shared.getType());
        // An unknown Clipboard method gives notImplemented, the ninth and last reply.
        call("Clipboard.unknown", null);
        assertEquals(Arrays.asList("success null", "success {\"text\":\"hello\"}",
                "error error No such clipboard content format: image/png", "success {\"value\":true}", "success null",
                "error error No such SoundType: SystemSoundType.bell", "success null", "success null", "notImplemented"), result.replies);
    }

    @Test
    public void systemChromeAndNavigationFollowTheFramework() throws Exception {
        List<Boolean> handlesBack = new ArrayList<>();
        // Records each value the plugin hands its delegate when the framework says whether it
        // handles back.
        plugin.platformPluginDelegate = handlesBack::add;
        // Installs the plugin's visibility listener on the decor view.
        call("SystemChrome.setSystemUIChangeListener", null);
        assertTrue(shadowOf(decor()).getOnSystemUiVisibilityChangeListener() instanceof io.flutter.plugin.platform.SystemUiVisibilityListener);
        call("SystemChrome.setPreferredOrientations", new JSONArray().put("DeviceOrientation.landscapeLeft"));
        // landscapeLeft alone decodes to 0, as in the decoder test below.
        assertEquals(0, activity.getRequestedOrientation());
        // primaryColor 0x336699 has no alpha byte; the expected 0xFF336699 shows the colour is
        // made fully opaque before the description is set.
        call("SystemChrome.setApplicationSwitcherDescription", new JSONObject().put("primaryColor", 0x336699).put("label", "Shop"));
        assertEquals("Shop", activity.description.getLabel());
        assertEquals(0xFF336699, activity.description.getPrimaryColor());
        call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky");
        // immersiveSticky sets a combined set of visibility flags on the decor view, pinned here
        // as 5894.
        assertEquals(5894, decor().getSystemUiVisibility());
        call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray().put("SystemUiOverlay.top"));
        // Showing only the top overlay replaces those flags with 1794.
        assertEquals(1794, decor().getSystemUiVisibility());
        // Clearing the flags by hand and then restoring reapplies the last overlay choice, so 1794
        // comes back.
        decor().setSystemUiVisibility(0);
        call("SystemChrome.restoreSystemUIOverlays", null);
        assertEquals(1794, decor().getSystemUiVisibility());
        // The style sets the window's status bar colour and is kept on the plugin; Brightness.dark
        // stores false for light status bar icons.
        call("SystemChrome.setSystemUIOverlayStyle", new JSONObject().put("statusBarColor", 0xFF112233).put("statusBarIconBrightness", "Brightness.dark"));
        assertEquals(0xFF112233, activity.getWindow().getStatusBarColor());
        assertEquals(Boolean.FALSE, plugin.style.statusBarIconLight);
        // setFrameworkHandlesBack hands true to the delegate, and pop goes once to the activity's
        // back dispatcher.
        call("SystemNavigator.setFrameworkHandlesBack", true);
        call("SystemNavigator.pop", null);
        assertEquals(1, activity.backPresses);
        assertEquals(List.of(true), handlesBack);
        // Both calls fail: sideways is not a DeviceOrientation, and a description without
        // primaryColor gives an error. They are replies 9 and 10 of 11.
        call("SystemChrome.setPreferredOrientations", new JSONArray().put("DeviceOrientation.sideways"));
        call("SystemChrome.setApplicationSwitcherDescription", new JSONObject().put("label", "no colour"));
        assertEquals(11, result.replies.size());
        assertEquals("error error No such DeviceOrientation: DeviceOrientation.sideways", result.replies.get(9));
        assertTrue(result.replies.get(10).startsWith("error error "));
    }

    /**
     * Builds a JSON array of prefixed orientation names and decodes it; the static decoder's first
     * argument is null in every call here.
     */
    private static int orientations(String... names) throws Exception {
        JSONArray array = new JSONArray();
        for (String name : names) {
            array.put("DeviceOrientation." + name);
        }
        return ChannelBinding.decodeOrientations(null, array);
    }

    @Test
    public void decodersMapNamesAndRejectUnknownOnes() throws Exception {
        // An empty list gives -1; the single names give 1, 0, 9 and 8.
        assertEquals(-1, orientations());
        assertEquals(1, orientations("portraitUp"));
        assertEquals(0, orientations("landscapeLeft"));
        assertEquals(9, orientations("portraitDown"));
        assertEquals(8, orientations("landscapeRight"));
        // Known sets map to one value each: both portraits give 12, both landscapes 11, portraitUp
        // with both landscapes 2, and all four 13.
        assertEquals(12, orientations("portraitUp", "portraitDown"));
        assertEquals(11, orientations("landscapeRight", "landscapeLeft"));
        assertEquals(2, orientations("portraitUp", "landscapeLeft", "landscapeRight"));
        assertEquals(13, orientations("portraitUp", "landscapeLeft", "portraitDown", "landscapeRight"));
        // landscapeRight then portraitUp gives 8, the same as landscapeRight alone, the first name
        // in the list.
        assertEquals(8, orientations("landscapeRight", "portraitUp"));
        assertEquals(3, ChannelBinding.decodeUiMode(null, "SystemUiMode.immersiveSticky"));
        // Overlays decode to a list in input order: bottom then top gives 2, 1.
        assertEquals(Arrays.asList(2, 1), ChannelBinding.decodeOverlays(null, new JSONArray().put("SystemUiOverlay.bottom").put("SystemUiOverlay.top")));
        // JSONObject.NULL for statusBarColor decodes to a null colour rather than failing;
        // Brightness.light gives true for light navigation bar icons.
        OverlayStyle style = ChannelBinding.decodeOverlayStyle(null, new JSONObject()
                .put("systemNavigationBarIconBrightness", "Brightness.light").put("statusBarColor", JSONObject.NULL));
        assertEquals(Boolean.TRUE, style.navigationBarIconLight);
        assertEquals(null, style.statusBarColor);
        // A null haptic type decodes to 1, and selectionClick to 5.
        assertEquals(1, PlatformTypes.hapticFeedbackType(null));
        assertEquals(5, PlatformTypes.hapticFeedbackType("HapticFeedbackType.selectionClick"));
        // Each row names the decoder to call and a value it should reject.
        String[][] unknown = {{"mode", "SystemUiMode.fullscreen"}, {"overlay", "SystemUiOverlay.left"},
                {"brightness", "Brightness.dim"}, {"haptic", "HapticFeedbackType.buzz"}};
        for (String[] bad : unknown) {
            try {
                switch (bad[0]) {
                    case "mode":
                        ChannelBinding.decodeUiMode(null, bad[1]);
                        break;
                    case "overlay":
                        ChannelBinding.decodeOverlays(null, new JSONArray().put(bad[1]));
                        break;
                    case "brightness":
                        ChannelBinding.decodeOverlayStyle(null, new JSONObject().put("statusBarIconBrightness", bad[1]));
                        break;
                    default:
                        PlatformTypes.hapticFeedbackType(bad[1]);
                }
                // fail throws an AssertionError, which the catch below does not take, so a decoder
                // that accepts the value fails the test.
                fail(bad[1] + " should be unknown");
            } catch (NoSuchFieldException e) {
                // Each decoder is expected to end its NoSuchFieldException message with the
                // rejected name.
                assertTrue(e.getMessage().endsWith(bad[1]));
            }
        }
    }
}
