/*
 * Tests PlatformChannelHandler built around different targets, one role per test: text editing and
 * autofill, image loaders, binder requests to identity and auth services, intent sender results, a
 * recycling pool, value lookup, pending replies, and channel handlers registered on a script
 * engine. Robolectric supplies the activity and system services. A shadow counts input restarts in
 * a static field that a test resets before use. A binder records the last transaction so the
 * written parcel can be read back in order. Callbacks are driven by hand, either by transacting a
 * prepared parcel on the callback binder or by calling the handler's callback methods directly.
 */
package printer3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import activityresult.LaunchResult;

import auth.AuthApi;
import auth.AuthClient;
import auth.AuthServiceProxy;

import autofill.AutofillEntry;

import callbacks.ResultCallback;

import channeldata.EditState;
import channeldata.InputConfiguration;

import com.bumptech.glide.load.data.DataFetcher;

import engine.ScriptExecutor;

import errors.ClearStateException;

import fragments.FragmentController;
import fragments.PendingLaunch;

import identity.IdentityCallbackStub;
import identity.IdentityClient;

import identityrequest.IdentityRequest;

import io.flutter.plugin.editing.TextInputPlugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import loading.MultiLoaderFactory;

import messaging.ChannelCall;
import messaging.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLog;

import outcomes.UnitValue;

import pool.PooledItem;

import replies.PendingReply;
import replies.ReplyError;

import status.StatusException;

import storage.ValueStore;

import task.TaskCompletionSource;

/**
 * The shadow is registered for every test in the class, so every InputMethodManager obtained here
 * counts restarts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformRolesTest.CountingInputMethodManager.class)
public class PlatformRolesTest {
    /** Counts input restarts. */
    @Implements(InputMethodManager.class)
    public static class CountingInputMethodManager extends ShadowInputMethodManager {
        /**
         * Static, so shared by all instances and tests; reset before counting.
         */
        static int restarts;

        @Override
        @Implementation
        protected void restartInput(View view) {
            // Only counts; the real restart never runs.
            restarts++;
        }
    }

    /** A remote service that keeps the last transaction it was sent. */
    private static final class RecordingService extends Binder {
        /**
         * Code of the last transaction received.
         */
        int code;
        /**
         * A copy of the last transaction's data parcel.
         */
        Parcel received;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // Copies the data into a parcel of its own and rewinds it, so the test can read it
            // after transact returns.
            received = Parcel.obtain();
            received.appendFrom(data, 0, data.dataSize());
            received.setDataPosition(0);
            // Writes a no-exception header so a caller reading the reply sees success.
            reply.writeNoException();
            return true;
        }
    }

    /**
     * A plugin over a plain view in an activity that has been set up, using that activity's input
     * method and autofill services.
     */
    private static TextInputPlugin textInput() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        return new TextInputPlugin(view, activity.getSystemService(InputMethodManager.class), activity.getSystemService(AutofillManager.class));
    }

    @Test
    public void autofillConfigurationReplacesTheEditingState() {
        TextInputPlugin plugin = textInput();
        PlatformChannelHandler handler = new PlatformChannelHandler(0, plugin);
        // A field with autofill id name and text Ann; the phone field has no autofill entry.
        InputConfiguration name = new InputConfiguration(new AutofillEntry("name", new EditState("Ann", -1, -1)), null);
        InputConfiguration phone = new InputConfiguration(null, null);
        // Configuring client 7 with a form whose fields are name and phone sets the input target.
        // It keeps one autofill entry, keyed by the hash code of name, because phone has no
        // autofill data.
        handler.configureAutofill(7, new InputConfiguration(new AutofillEntry("form", new EditState("", -1, -1)), new InputConfiguration[]{name, phone}));
        assertEquals(2, plugin.inputTarget.type);
        assertEquals(7, plugin.inputTarget.id);
        assertSame(name, plugin.autofillConfiguration.get("name".hashCode()));
        assertEquals(1, plugin.autofillConfiguration.size());
        // The plugin listens to its editable, a restart is marked pending, and the last client
        // rect is cleared.
        assertTrue(plugin.editable.listeners.contains(plugin));
        assertTrue(plugin.restartInputPending);
        assertNull(plugin.lastClientRect);

        // A configuration with no autofill data clears both the autofill map and the editable
        // state.
        handler.configureAutofill(8, phone);
        assertNull(plugin.autofillConfiguration);
        assertNull(plugin.editable.state);
    }

    @Test
    public void editingValueRestartsInputOnceWhenTheComposingTextChanges() {
        TextInputPlugin plugin = textInput();
        PlatformChannelHandler handler = new PlatformChannelHandler(0, plugin);
        // restarts is static, so it is reset here to keep earlier tests from leaking counts into
        // this one.
        CountingInputMethodManager.restarts = 0;
        // The first value, with no earlier state, causes no restart.
        handler.updateEditingValue(new EditState("ab", 0, 2));
        assertEquals(0, CountingInputMethodManager.restarts);
        // The two indices cover the same text, ab, at a shifted position, so nothing restarts.
        handler.updateEditingValue(new EditState("xab", 1, 3));
        assertEquals(0, CountingInputMethodManager.restarts);
        // The span 1..3 now covers ac instead of ab; the changed text triggers exactly one
        // restart, and the new text is stored.
        handler.updateEditingValue(new EditState("xac", 1, 3));
        assertEquals(1, CountingInputMethodManager.restarts);
        assertEquals("xac", plugin.editable.state.text);

        // A pending restart forces one even though the value is unchanged, and the flag is then
        // cleared.
        plugin.restartInputPending = true;
        handler.updateEditingValue(new EditState("xac", 1, 3));
        assertEquals(2, CountingInputMethodManager.restarts);
        assertFalse(plugin.restartInputPending);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void editableBoundsAreTheTransformedBoxInPixels() {
        TextInputPlugin plugin = textInput();
        // Column-major 4x4 matrix with translation 10, 5 in elements 12 and 13.
        double[] translate = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10, 5, 0, 1};
        // The 8.1 by 4 box maps to x 10..18.1 and y 5..9; doubled that is 20..36.2 by 10..18. The
        // expected Rect(20, 10, 37, 18) shows the fractional right edge rounded up.
        new PlatformChannelHandler(0, plugin).updateEditableBounds(8.1, 4, translate);
        assertEquals(new Rect(20, 10, 37, 18), plugin.lastClientRect);

        // Element 3 adds 0.5 times x to w, so each point is divided by 1 + 0.5x.
        double[] perspective = {1, 0, 0, 0.5, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
        // The corners of the 2 by 2 box map to (0,0), (1,0), (0,2) and (1,1); their bounds 0..1 by
        // 0..2, doubled, give Rect(0, 0, 2, 4).
        new PlatformChannelHandler(0, plugin).updateEditableBounds(2, 2, perspective);
        assertEquals(new Rect(0, 0, 2, 4), plugin.lastClientRect);
    }

    /**
     * Runs a fetcher, returns the bytes of the stream it hands back, then cleans up.
     */
    private static byte[] load(DataFetcher fetcher) throws Exception {
        List<Object> results = new ArrayList<>();
        fetcher.loadData(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                results.add(result);
            }

            @Override
            public void onLoadFailed(Object error) {
                results.add(error);
            }
        });
        // Reads the first result at once, so the fetcher must call back before loadData returns; a
        // failure object here would fail the cast.
        byte[] bytes = ((InputStream) results.get(0)).readAllBytes();
        // cleanup comes after reading, so the stream stays open while the bytes are read.
        fetcher.cleanup();
        return bytes;
    }

    @Test
    public void loadersHandBackTheBytesOfAssetsResourcesContentAndUrls() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        MultiLoaderFactory factory = new MultiLoaderFactory();
        // The first four bytes of the PNG file signature.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        String asset = "images/android-logo-mask.png";
        // Asset loader: the bytes start with the PNG signature and have the same length as the
        // asset read directly.
        byte[] assetBytes = load(new PlatformChannelHandler(4, app.getAssets()).createLoader(factory).buildFetcher(asset));
        assertArrayEquals(png, Arrays.copyOf(assetBytes, 4));
        assertEquals(assetBytes.length, app.getAssets().open(asset).readAllBytes().length);

        // Resource loader keyed by a drawable id; its bytes also start with the PNG signature.
        byte[] resource = load(new PlatformChannelHandler(5, app.getResources()).createLoader(factory).buildFetcher(android.R.drawable.ic_delete));
        assertArrayEquals(png, Arrays.copyOf(resource, 4));
        // A model that is not a resource id gives no fetcher.
        assertNull(new PlatformChannelHandler(5, app.getResources()).createLoader(factory).buildFetcher("not an id"));

        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse("content://receipts/42");
        // The shadow resolver serves these two bytes for the content URI.
        shadowOf(resolver).registerInputStream(uri, new ByteArrayInputStream(new byte[]{4, 2}));
        assertArrayEquals(new byte[]{4, 2}, load(new PlatformChannelHandler(6, resolver).createLoader(factory).buildFetcher(uri)));

        // A temporary file read through its file URI string shows the URL loader also fetching
        // local URLs; the file is deleted afterwards.
        File file = File.createTempFile("model", ".bin");
        Files.write(file.toPath(), new byte[]{7, 7, 7});
        loading.Loader urls = new PlatformChannelHandler(7).createLoader(factory);
        assertArrayEquals(new byte[]{7, 7, 7}, load(urls.buildFetcher(file.toURI().toString())));
        file.delete();
    }

    @Test
    public void identityRequestIsWrittenAsTransaction9AndItsCallbackCompletesTheTask() throws Exception {
        RecordingService service = new RecordingService();
        TaskCompletionSource source = new TaskCompletionSource();
        // The request JSON is sent through an identity client wrapping the recording binder, along
        // with the task source to complete.
        new PlatformChannelHandler(16, new IdentityRequest("{\"type\":\"pass\"}")).accept(new IdentityClient(service), source);
        assertEquals(9, service.code);
        Parcel sent = service.received;
        // The parcel is read back in the order it was written: interface token, callback binder,
        // an int 1, the request JSON, another 1, and five ints.
        sent.enforceInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
        IBinder callback = sent.readStrongBinder();
        assertEquals(1, sent.readInt());
        assertEquals("{\"type\":\"pass\"}", sent.readString());
        assertEquals(1, sent.readInt());
        assertArrayEquals(new int[]{-1, -1, 0, 1, 0}, new int[]{sent.readInt(), sent.readInt(), sent.readInt(), sent.readInt(), sent.readInt()});
        // Nothing follows the five ints.
        assertEquals(0, sent.dataAvail());

        Bundle answer = new Bundle();
        answer.putString("credential", "c1");
        // A hand-built reply for the callback: its interface token, two ints and the bundle,
        // transacted as the first call.
        Parcel reply = Parcel.obtain();
        reply.writeInterfaceToken(IdentityCallbackStub.DESCRIPTOR);
        reply.writeInt(0);
        reply.writeInt(1);
        reply.writeBundle(answer);
        reply.setDataPosition(0);
        callback.transact(IBinder.FIRST_CALL_TRANSACTION, reply, null, 0);
        // The bundle from the callback becomes the task's result.
        assertEquals("c1", ((Bundle) source.task.getResult()).getString("credential"));
    }

    @Test
    public void authRequestIsWrittenAsTransaction2AndAFailedCallbackFailsTheTask() throws Exception {
        RecordingService service = new RecordingService();
        TaskCompletionSource source = new TaskCompletionSource();
        // An auth request through AuthClient over the recording binder is sent as transaction 2.
        new PlatformChannelHandler(0, new AuthApi("key-1")).accept(new AuthClient(service), source);
        assertEquals(2, service.code);
        Parcel sent = service.received;
        // Read back in order: token, callback binder, the key, then an int 1.
        sent.enforceInterface(AuthServiceProxy.DESCRIPTOR);
        IBinder callback = sent.readStrongBinder();
        assertEquals("key-1", sent.readString());
        assertEquals(1, sent.readInt());

        Parcel reply = Parcel.obtain();
        reply.writeInterfaceToken(auth.AuthCallbackStub.DESCRIPTOR);
        // Status 13 in the callback reply ends as a failed task whose StatusException message is
        // Status 13.
        reply.writeInt(13);
        reply.writeInt(0);
        reply.setDataPosition(0);
        callback.transact(IBinder.FIRST_CALL_TRANSACTION, reply, null, 0);
        assertFalse(source.task.isSuccessful());
        assertEquals("Status 13", ((StatusException) source.task.exception).getMessage());
    }

    @Test
    public void intentSenderResultGoesToTheOldestPendingFragment() {
        FragmentController controller = new FragmentController();
        List<String> delivered = new ArrayList<>();
        // Fragment f1 in the store records each delivery as request code, result code and intent
        // action.
        controller.store.fragments.put("f1", (requestCode, resultCode, data) -> delivered.add(requestCode + " " + resultCode + " " + data.getAction()));
        // Launches wait in order: f1 with request code 7, then gone with 8, which is not in the
        // store.
        controller.pendingLaunches.add(new PendingLaunch("f1", 7));
        controller.pendingLaunches.add(new PendingLaunch("gone", 8));
        PlatformChannelHandler handler = new PlatformChannelHandler(0, controller);
        // Each result takes the oldest pending launch. The first reaches f1; the second finds gone
        // missing and is only logged; the third finds the queue empty.
        handler.onIntentSenderResult(new LaunchResult(-1, new Intent("done")));
        handler.onIntentSenderResult(new LaunchResult(-1, new Intent("late")));
        handler.onIntentSenderResult(new LaunchResult(-1, new Intent("none")));
        assertEquals(List.of("7 -1 done"), delivered);
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("FragmentManager").forEach(log -> logs.add(log.msg));
        // Logs appear in order: first the unknown fragment, then the empty queue.
        assertEquals("Intent Sender result delivered for unknown Fragment gone", logs.get(0));
        assertTrue(logs.get(1).startsWith("No IntentSenders were started for "));
    }

    @Test
    public void poolLookupRepliesAndChannelRegistrationsWork() {
        PooledItem item = new PooledItem();
        item.payload = "bytes";
        item.listener = "listener";
        PlatformChannelHandler pool = new PlatformChannelHandler(12);
        // Recycling clears payload and listener and puts the item in the handler's deque, where
        // peek finds it.
        pool.recycle(item);
        assertTrue(item.payload == null && item.listener == null);
        assertSame(item, ((ArrayDeque) pool.target).peek());

        PlatformChannelHandler lookup = new PlatformChannelHandler(0, new ValueStore(Map.of("logo", "flutter_assets/logo.png")));
        // lookupValue returns the stored value for a known key and null for a missing one.
        assertEquals("flutter_assets/logo.png", lookup.lookupValue("logo"));
        assertNull(lookup.lookupValue("missing"));

        PendingReply done = new PendingReply();
        // onResult ignores its argument and completes the reply's task with UnitValue.INSTANCE.
        new PlatformChannelHandler(0, done).onResult("ignored");
        assertSame(UnitValue.INSTANCE, done.source.task.getResult());
        PendingReply failed = new PendingReply();
        // A ClearStateException failure becomes a ReplyError with code Clear Failed and the
        // exception's message.
        new PlatformChannelHandler(0, failed).onLoadFailed(new ClearStateException("disk full"));
        ReplyError error = (ReplyError) failed.source.task.exception;
        assertEquals("Clear Failed", error.code);
        assertEquals("disk full", error.getMessage());

        ScriptExecutor engine = new ScriptExecutor();
        // Together the two constructions over the same engine register handlers under
        // flutter/keyboard and flutter/sensitivecontent.
        new PlatformChannelHandler((Messenger) engine);
        new PlatformChannelHandler(engine);
        CallRecorder result = new CallRecorder();
        // getKeyboardState answers with an empty map.
        engine.handlers.get("flutter/keyboard").onMethodCall(new ChannelCall("getKeyboardState", null), result);
        // A sensitivity set to 1 is returned by the next get; any other method replies
        // notImplemented.
        engine.handlers.get("flutter/sensitivecontent").onMethodCall(new ChannelCall("SensitiveContent.setContentSensitivity", 1), result);
        engine.handlers.get("flutter/sensitivecontent").onMethodCall(new ChannelCall("SensitiveContent.getContentSensitivity", null), result);
        engine.handlers.get("flutter/sensitivecontent").onMethodCall(new ChannelCall("SensitiveContent.other", null), result);
        assertEquals(Arrays.asList("success {}", "success null", "success 1", "notImplemented"), result.replies);
    }
}
