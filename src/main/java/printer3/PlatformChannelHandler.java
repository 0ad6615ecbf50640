/*
 * Dispatches Flutter platform-channel calls to Android services, and also stands in for several
 * callback and factory interfaces, choosing its role from the int kind. Each method casts the
 * shared target field to whatever its role expects, so the constructor that set kind and target
 * decides which methods may be called. onMethodCall serves clipboard, sound, haptics, sharing,
 * system chrome and navigation calls, or text-processing calls, through a ChannelBinding.
 * configureAutofill, updateEditingValue and updateEditableBounds drive a TextInputPlugin's editing
 * and autofill state. The remaining methods build loaders and fetchers, send binder transactions,
 * deliver IntentSender results to fragments, and settle pending replies.
 */
package printer3;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.autofill.AutofillValue;

import activity.BackDispatcherOwner;

import activityresult.LaunchCallback;
import activityresult.LaunchResult;

import adapters.HandlerAdapter;

import auth.AuthApi;
import auth.AuthCallbackStub;
import auth.AuthClient;
import auth.AuthDefaults;
import auth.AuthParcels;
import auth.AuthService;
import auth.AuthServiceProxy;

import autofill.AutofillEntry;

import bridge.PlatformMessageHandler;

import callbacks.ResultCallback;

import channeldata.CallResult;
import channeldata.ClipboardFormat;
import channeldata.EditState;
import channeldata.InputConfiguration;
import channeldata.OverlayStyle;

import channels.BackHandlingDelegate;
import channels.ChannelBinding;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.android.gms.common.internal.BaseGmsClient;

import compat.TaskDescriptions;

import credentialrequest.RequestOptions;
import credentialrequest.RequestSpec;

import engine.ScriptExecutor;

import errors.ClearStateException;

import feedback.PlatformTypes;

import fragments.FragmentController;
import fragments.ManagedFragment;
import fragments.PendingLaunch;

import geometry.BoundsAccumulator;

import identity.IdentityCallbackStub;
import identity.IdentityClient;
import identity.IdentityService;
import identity.IdentityServiceProxy;

import identityrequest.IdentityRequest;

import io.flutter.plugin.editing.ListenableEditingState;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.plugin.platform.PlatformPlugin;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import loading.AssetFetcherFactory;
import loading.ContentUriLoader;
import loading.Loader;
import loading.LoaderFactory;
import loading.MultiLoaderFactory;
import loading.PlatformResourceLoader;
import loading.ResourceLoaderDefaults;
import loading.UriFetcherFactory;

import lookup.ValueLookup;

import messaging.CallChannel;
import messaging.CallHandler;
import messaging.ChannelCall;
import messaging.ChannelCodec;
import messaging.Messenger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import outcomes.Outcome;
import outcomes.UnitValue;

import parcels.ParcelWriter;

import pluginloaders.BridgeLoader;

import pool.PooledItem;

import processtext.ProcessTextHandler;

import remote.RemoteInvocation;

import replies.PendingReply;
import replies.ReplyError;

import replyutil.Replies;

import storage.ValueStore;

import task.TaskCompletionSource;

import threads.PoolThreadFactory;

import util.TextUtil;

/**
 * One class serves many unrelated roles; kind picks the role and target holds that role's state,
 * so a method called on an instance of the wrong kind fails with a ClassCastException on target.
 */
public final class PlatformChannelHandler implements RemoteInvocation, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, ValueLookup, ResultCallback, CallHandler, LaunchCallback {
    public static PlatformChannelHandler sharedInstance;

    /** Selects which of the roles below this instance plays. */
    public final int kind;
    /**
     * Its type depends on kind: a HashMap, PlatformMessageHandler, ArrayDeque, AtomicInteger,
     * AtomicBoolean, executor, or whatever the two-argument constructor passed. It stays null for
     * kinds 9, 17 and 20.
     */
    public Object target;

    /**
     * Builds the default target for each kind; any kind not listed gets a cached thread pool, so
     * only pass kinds whose methods expect an ExecutorService, or use the two-argument
     * constructor.
     */
    public PlatformChannelHandler(int initialKind) {
        kind = initialKind;
        switch (initialKind) {
            case 3:
                target = new HashMap<>();
                new HashMap<>();
                return;
            case 7:
                target = new PlatformMessageHandler(6);
                return;
            case 9:
                return;
            case 12:
                {
                    char[] digits = TextUtil.DIGITS;
                    target = new ArrayDeque<>(0);
                    return;
                }
            case 13:
                target = new AtomicInteger(0);
                return;
            default:
                target = Executors.newCachedThreadPool(new PoolThreadFactory(1));
                return;
        }
    }

    /**
     * Kind 18 treats target as a ChannelBinding whose handler serves clipboard, sound, haptics,
     * share, system chrome and navigator methods; every other kind treats target as a
     * ChannelBinding whose handler serves the two ProcessText methods. Unknown method names reply
     * notImplemented.
     */
    @Override
    public void onMethodCall(ChannelCall methodCall, CallResult result) {
        ChannelBinding handler;
        PlatformPlugin plugin;
        switch (kind) {
            default:
                 handler = (ChannelBinding) target;
                // With no handler bound the call is dropped and the result never gets any reply.
                if (handler.messageHandler != null) {
                    String method = methodCall.method;
                    Object arguments = methodCall.arguments;
                    if (!method.equals("ProcessText.processTextAction")) {
                        if (!method.equals("ProcessText.queryTextActions")) {
                            result.notImplemented();
                        } else {
                            try {
                                result.success(((ProcessTextHandler) handler.messageHandler).queryTextActions());
                            } catch (IllegalStateException e) {
                                result.error("error", e.getMessage(), null);
                            }
                        }
                    } else {
                        try {
                            // Arguments arrive as a list in a fixed order: text, action id, then
                            // the read-only flag; the handler replies through result itself.
                            ArrayList<Object> args = (ArrayList)arguments;
                            String textToProcess = (String)args.get(0);
                            String actionId = (String)args.get(1);
                            boolean readOnly = (Boolean)args.get(2);
                            ((ProcessTextHandler) handler.messageHandler).processTextAction(textToProcess, actionId, readOnly, result);
                        } catch (IllegalStateException e) {
                            result.error("error", e.getMessage(), null);
                        }
                    }
                }
                break;
            case 18:
                 handler = (ChannelBinding) target;
                // As in the other branch, a missing handler means no reply is sent.
                if ((PlatformMessageHandler) handler.messageHandler == null) {
                    return;
                } else {
                    String method = methodCall.method;
                    Object arguments = methodCall.arguments;

                    try {
                        switch (method) {
                            case "Clipboard.setData":
                                // A missing "text" key throws JSONException, which the outer catch
                                // turns into a "JSON error" reply.
                                String clipboardData = ((JSONObject) arguments).getString("text");
                                ClipboardManager clipboard = (ClipboardManager)((PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin)
                                        .activity.getSystemService("clipboard");
                                ClipData clip = ClipData.newPlainText("text label?", clipboardData);
                                clipboard.setPrimaryClip(clip);
                                result.success(null);
                                break;
                            case "Clipboard.getData":
                                // A null argument leaves format null so the handler picks its own
                                // default; an unknown format name replies with an error and stops
                                // before reading the clipboard.
                                ClipboardFormat format = null;
                                if (arguments != null) {
                                    try {
                                        format = ClipboardFormat.fromValue((String)arguments);
                                    } catch (NoSuchFieldException e) {
                                        result.error("error", "No such clipboard content format: " + arguments, null);
                                        break;
                                    }
                                }

                                // The reply is {"text": ...} when there is text and null
                                // otherwise, so callers must accept a null result.
                                CharSequence text = ((PlatformMessageHandler) handler.messageHandler).getClipboardText(format);
                                if (text != null) {
                                    JSONObject response = new JSONObject();
                                    response.put("text", text);
                                    result.success(response);
                                } else {
                                    result.success(null);
                                }
                                break;
                            case "Clipboard.hasStrings":
                                ClipboardManager clipboard1 = (ClipboardManager)((PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin)
                                        .activity.getSystemService("clipboard");
                                boolean hasStrings = false;
                                if (clipboard1.hasPrimaryClip()) {
                                    ClipDescription description = clipboard1.getPrimaryClipDescription();
                                    if (description != null) {
                                        hasStrings = description.hasMimeType("text/*");
                                    }
                                }

                                JSONObject response1 = new JSONObject();
                                response1.put("value", hasStrings);
                                result.success(response1);
                                break;
                            case "SystemSound.play":
                                try {
                                    String soundType = (String)arguments;
                                    // An unknown sound name throws NoSuchFieldException and
                                    // replies with an error; known names that do not map to 1
                                    // still reply success without playing anything.
                                    int sound = PlatformTypes.soundType(soundType);
                                    PlatformPlugin platformPlugin = (PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin;
                                    if (sound == 1) {
                                        platformPlugin.activity.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
                                    }

                                    result.success(null);
                                } catch (NoSuchFieldException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                                break;
                            case "HapticFeedback.vibrate":
                                try {
                                    int effect = PlatformTypes.hapticFeedbackType((String)arguments);
                                    ((PlatformMessageHandler) handler.messageHandler).vibrate(effect);
                                    result.success(null);
                                } catch (NoSuchFieldException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                                break;
                            case "Share.invoke":
                                String shareText = (String)arguments;
                                plugin = (PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin;
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.SEND");
                                intent.setType("text/plain");
                                intent.putExtra("android.intent.extra.TEXT", shareText);
                                // The null title lets the system chooser use its default heading.
                                Intent chooserIntent = Intent.createChooser(intent, null);
                                plugin.activity.startActivity(chooserIntent);
                                result.success(null);
                                break;
                            case "SystemChrome.setSystemUIChangeListener":
                                plugin = (PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin;
                                View decorView = plugin.activity.getWindow().getDecorView();
                                // Registering the listener replaces any listener already set on
                                // the decor view.
                                decorView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.SystemUiVisibilityListener(plugin, decorView));
                                result.success(null);
                                break;
                            case "SystemChrome.setPreferredOrientations":
                                try {
                                    JSONArray orientations = (JSONArray)arguments;
                                    // Orientation names are folded into one requested-orientation
                                    // value by the binding; a bad name replies with an error and
                                    // leaves the activity unchanged.
                                    int requestedOrientation = ChannelBinding.decodeOrientations(handler, orientations);
                                    ((PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin).activity.setRequestedOrientation(requestedOrientation);
                                    result.success(null);
                                } catch (JSONException | NoSuchFieldException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                                break;
                            case "SystemChrome.setApplicationSwitcherDescription":
                                try {
                                    JSONObject description = (JSONObject) arguments;
                                    int color = description.getInt("primaryColor");
                                    // ORing with -16777216 sets the top eight bits, making a
                                    // non-zero ARGB colour fully opaque; 0 is left as 0.
                                    if (color != 0) {
                                        color |= -16777216;
                                    }

                                    String label = description.getString("label");
                                    Activity activity = ((PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin).activity;
                                    // From API 28 the description is built by TaskDescriptions;
                                    // older releases use the label, null-icon and colour
                                    // constructor.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        ActivityManager.TaskDescription taskDescription = TaskDescriptions.create(color, label);
                                        activity.setTaskDescription(taskDescription);
                                    } else {
                                        ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(label, (Bitmap)null, color);
                                        activity.setTaskDescription(taskDescription);
                                    }

                                    result.success(null);
                                } catch (JSONException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                                break;
                            case "SystemChrome.setEnabledSystemUIMode":
                                try {
                                    String modeName = (String)arguments;
                                    int modeCode = ChannelBinding.decodeUiMode(handler, modeName);
                                    ((PlatformMessageHandler) handler.messageHandler).setSystemUiMode(modeCode);
                                    result.success(null);
                                } catch (JSONException | NoSuchFieldException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                                break;
                            case "SystemChrome.setEnabledSystemUIOverlays":
                                try {
                                    ArrayList overlays = ChannelBinding.decodeOverlays(handler, (JSONArray)arguments);
                                    ((PlatformMessageHandler) handler.messageHandler).setSystemOverlays(overlays);
                                    result.success(null);
                                } catch (JSONException | NoSuchFieldException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                                break;
                            case "SystemChrome.restoreSystemUIOverlays":
                                ((PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin).updateSystemUiOverlays();
                                result.success(null);
                                break;
                            case "SystemChrome.setSystemUIOverlayStyle":
                                try {
                                      OverlayStyle systemChromeStyle = ChannelBinding.decodeOverlayStyle(handler, (JSONObject)arguments);
                                    ((PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin).setSystemChromeSystemUIOverlayStyle(systemChromeStyle);
                                    result.success(null);
                                } catch (JSONException | NoSuchFieldException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                                break;
                            case "SystemNavigator.pop":
                                Activity activity = ((PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin).activity;
                                // Activities exposing a back dispatcher route the pop through it
                                // so registered back handlers run; any other activity is simply
                                // finished.
                                if (activity instanceof BackDispatcherOwner) {
                                    ((BackDispatcherOwner) activity).getBackDispatcher().onBackPressed();
                                } else {
                                    activity.finish();
                                }

                                result.success(null);
                               break;

                            case "SystemNavigator.setFrameworkHandlesBack":
                                boolean frameworkHandlesBack = (Boolean)arguments;
                                BackHandlingDelegate navigationChannel = ((PlatformPlugin) ((PlatformMessageHandler) handler.messageHandler).platformPlugin).platformPluginDelegate;
                                // With no delegate the flag is ignored but the call still replies
                                // success.
                                if (navigationChannel != null) {
                                    navigationChannel.setFrameworkHandlesBack(frameworkHandlesBack);
                                }

                                result.success(null);
                                break;
                            default:
                                result.notImplemented();
                        }
                    } catch (JSONException e) {
                        // Catches JSON failures from branches without their own handler, such as
                        // reading "text" or building a response object.
                        result.error("error", "JSON error: " + e.getMessage(), null);
                    }
                }
        }
    }

    /**
     * Used when target is the ArrayDeque made for kind 12; payload and listener are cleared before
     * the item is queued so a pooled item holds no references. The method is synchronized because
     * ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(PooledItem item) {
        item.payload = null;
        item.listener = null;
        ((ArrayDeque) target).offer(item);
    }

    /**
     * Points the plugin at a new virtual view, gives it a fresh editing state and rebuilds its
     * autofill map. The old editable loses its listener before being replaced, and the new one
     * gains it last, so the plugin never hears changes from two states.
     */
    public void configureAutofill(int virtualId, InputConfiguration autofillStructure) {
         TextInputPlugin plugin = (TextInputPlugin) target;
        View view = plugin.view;
        plugin.notifyViewExited();
        plugin.configuration = autofillStructure;
        plugin.inputTarget = new TextInputPlugin.InputTarget(2, virtualId);
        plugin.editable.removeEditingStateListener(plugin);
        AutofillEntry autofill = autofillStructure.autofill;
        // The initial text comes from the autofill state when present, otherwise the editing state
        // starts from null.
        plugin.editable = new ListenableEditingState(autofill != null ? (EditState) autofill.state : null, view);
        if (autofill == null) {
            plugin.autofillConfiguration = null;
        } else {
            // The autofill map is keyed by the hashCode of each autofill id.
            InputConfiguration[] fields = autofillStructure.fields;
            plugin.autofillConfiguration = new SparseArray<>();
            // With no field list, the configuration itself is the only autofill entry.
            if (fields == null) {
                plugin.autofillConfiguration.put(((String) autofill.id).hashCode(), autofillStructure);
            } else {
                for (InputConfiguration field : fields) {
                    AutofillEntry fieldAutofill = field.autofill;
                    if (fieldAutofill != null) {
                        String autofillId = (String) fieldAutofill.id;
                        plugin.autofillConfiguration.put(autofillId.hashCode(), field);
                        // Each field with autofill data also reports its current text to the
                        // autofill manager, so suggestions start from what is already typed.
                        plugin.autofillManager.notifyValueChanged(view, autofillId.hashCode(), AutofillValue.forText(((EditState) fieldAutofill.state).text));
                    }
                }
            }
        }
        // Setting restartInputPending here makes the next updateEditingValue call restart input.
        plugin.restartInputPending = true;
        if (plugin.inputTarget.type == 3) {
            plugin.inputConnectionLocked = false;
        }
        // Clearing the rect means no caret bounds exist until updateEditableBounds runs again.
        plugin.lastClientRect = null;
        plugin.editable.addEditingStateListener(plugin);
    }

    /**
     * Kind 4 expects an AssetManager target and kind 5 a Resources target; kind 6 passes this
     * instance as the URI fetcher factory, so target must then be a ContentResolver; other kinds
     * wrap a PlatformMessageHandler target.
     */
    @Override
    public Loader createLoader(MultiLoaderFactory multiFactory) {
        switch (kind) {
            case 4:
                return new PlatformResourceLoader((AssetManager) target, 0, this);
            case 5:
                return new PlatformResourceLoader((Resources) target, ResourceLoaderDefaults.defaultFactory);
            case 6:
                return new ContentUriLoader(this);
            default:
                return new BridgeLoader((PlatformMessageHandler) target);
        }
    }

    /**
     * Asks the ValueStore target for the value under this name, with null as the default.
     */
    @Override
    public Object lookupValue(String flutterAssetName) {
        return ((ValueStore) target).get(flutterAssetName, null);
    }

    /**
     * Sends a request over binder, wrapping the task in a callback stub so the reply settles it
     * later; kind 16 uses an IdentityRequest target, other kinds an AuthApi target.
     */
    @Override
    public void accept(Object o1, Object o2) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
        switch (kind) {
            case 16:
                {
                    IdentityRequest identityRequest = (IdentityRequest) target;
                    BaseGmsClient client = (IdentityClient) o1;
                    IdentityCallbackStub callbacks = new IdentityCallbackStub(taskCompletionSource, 0);
                    IdentityService service = (IdentityService) client.getService();
                    RequestSpec spec = new RequestSpec(-1, -1, 0, true);
                    RequestOptions getCredentialRequest = new RequestOptions(spec, false);
                    getCredentialRequest.enabled = false;
                    IdentityServiceProxy proxy = (IdentityServiceProxy) service;

                    // Parcel fields are read back in write order, so the token, callback binder,
                    // request and options must keep this sequence.
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    obtain.writeStrongBinder(callbacks);
                    ParcelWriter.write(obtain, identityRequest);
                    ParcelWriter.write(obtain, getCredentialRequest);
                    proxy.transact(obtain, 9);
                    return;
                }
            default:
                {
                    AuthApi api = (AuthApi) target;
                    BaseGmsClient client = (AuthClient) o1;
                    AuthCallbackStub callbacks = new AuthCallbackStub(api, taskCompletionSource, 0);
                    AuthService service = (AuthServiceProxy) client.getService();
                    RequestOptions options = AuthDefaults.defaultOptions();
                    String requestKey = api.requestKey;

                    // Here the service supplies the parcel, then the callback binder, request key
                    // and options are written in the order the receiver reads them.
                    Parcel obtain = service.obtainParcel();
                    obtain.writeStrongBinder(callbacks);
                    obtain.writeString(requestKey);
                    AuthParcels.write(obtain, options);
                    service.transact(obtain, 2);
                    return;
                }
        }
    }

    /**
     * Ignores target and opens the given asset path with a fresh fetcher on every call.
     */
    @Override
    public DataFetcher openAssetFetcher(final AssetManager assetManager, final String mAssetPath) {
        return new StreamAssetPathFetcher(assetManager, mAssetPath, 1);
    }

    /**
     * Needs a ContentResolver target, as used by the kind 6 loader.
     */
    @Override
    public DataFetcher openUriFetcher(Uri gifUri) {
        return new StreamLocalUriFetcher((ContentResolver) target, gifUri, 1);
    }

    /**
     * Pending launches are taken oldest first, so each result is matched with the launch that
     * started earliest.
     */
    @Override
    public void onIntentSenderResult(Object obj) {
        LaunchResult result = (LaunchResult) obj;
        FragmentController activityResultCallerFragmentManager = (FragmentController) target;
        PendingLaunch pendingFragmentResult = activityResultCallerFragmentManager.pendingLaunches.pollFirst();
        // A result with no pending launch is logged and dropped.
        if (pendingFragmentResult == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }

        String who = pendingFragmentResult.who;
        int requestCode = pendingFragmentResult.requestCode;

        // The fragment is found by its stored who key; if it no longer exists the result is logged
        // and dropped.
        ManagedFragment f = activityResultCallerFragmentManager.store.findByWho(who);
        if (f == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }

        // The request code recorded at launch is passed back with the result's code and data.
        f.deliverResult(requestCode, result.resultCode, result.data);
    }

    /**
     * Sets kind and target as given, for roles whose target is built elsewhere.
     */
    public PlatformChannelHandler(int initialKind, Object target) {
        this.kind = initialKind;
        this.target = target;

    }

    /**
     * Kind 14 holds a shared AtomicBoolean flag starting at the given value.
     */
    public PlatformChannelHandler(boolean initialValue) {
        this.kind = 14;
        this.target = new AtomicBoolean(initialValue);
    }

    public PlatformChannelHandler(Messenger messenger) {
        this.kind = 17;
        ChannelBinding binding = new ChannelBinding(this);
        // Registers a ChannelBinding wrapping this instance as the handler for "flutter/keyboard";
        // target stays null.
        new CallChannel(messenger, "flutter/keyboard", ChannelCodec.INSTANCE).setCallHandler(binding);
    }

    public PlatformChannelHandler(ScriptExecutor executor) {
        this.kind = 20;
        HandlerAdapter adapter = new HandlerAdapter(19, this);
        // Registers a HandlerAdapter of kind 19 for "flutter/sensitivecontent"; target stays null.
        new CallChannel(executor, "flutter/sensitivecontent", ChannelCodec.INSTANCE).setCallHandler(adapter);
    }

    /**
     * Stores the new editing value in the plugin and its editable, and restarts the input method
     * when a restart was already pending or the composing text changed.
     */
    public void updateEditingValue(EditState editingValue) {
        TextInputPlugin plugin = (TextInputPlugin) target;

        View decorView = plugin.view;

        // A composing region that differs from the last known one forces an input restart.
        if (!plugin.restartInputPending) {
            // With no previous state, or an empty or negative composing region, the flag keeps its
            // current value.
            EditState oldValue = plugin.lastEditingState;
            if (oldValue != null) {
                int oldComposingEnd = oldValue.composingEnd;
                int oldComposingStart = oldValue.composingStart;
                if (oldComposingStart >= 0 && oldComposingEnd > oldComposingStart) {
                    int oldLen = oldComposingEnd - oldComposingStart;
                    int newComposingEnd = editingValue.composingEnd;
                    int newComposingStart = editingValue.composingStart;
                    boolean composingChanged = true;
                    // A different composing length counts as a change at once; equal lengths are
                    // compared character by character. For example old "ab" at 2..4 and new "ab"
                    // at 0..2 compare equal, so no restart is requested.
                    if (oldLen == newComposingEnd - newComposingStart) {
                        composingChanged = false;
                        for (int i = 0; i < oldLen; ++i) {
                            if (oldValue.text.charAt(i + oldComposingStart) != editingValue.text.charAt(i + newComposingStart)) {
                                composingChanged = true;
                                break;
                            }
                        }
                    }
                    // This can also set the flag to false, since this branch only runs while no
                    // restart is pending.
                    plugin.restartInputPending = composingChanged;
                }
            }
        }
        // The value is recorded before the restart check so the next call compares against it.
        plugin.lastEditingState = editingValue;

        plugin.editable.setEditingState(editingValue);

        if (plugin.restartInputPending) {
            plugin.inputMethodManager.restartInput(decorView);
            // The flag is cleared after one restart, so each pending request restarts input once.
            plugin.restartInputPending = false;
        }
    }

    /**
     * Maps the editable's width-by-height box through a 4x4 transform and stores the result, in
     * device pixels, as the plugin's last client rect.
     */
    public void updateEditableBounds(double width, double height, double[] transform) {
        TextInputPlugin plugin = (TextInputPlugin) target;

        // Start from the transformed origin and grow the box by the other three corners.
        double[] bounds = new double[4];
        // In a column-major 4x4 matrix entries 3, 7 and 15 form the projective row; 0, 0 and 1
        // mean no perspective divide is needed.
        boolean isAffine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
        double w = transform[15];
        // Entries 12 and 13 divided by entry 15 give where the origin lands; both ends of each
        // axis start there so the box begins as a single point.
        bounds[0] = bounds[1] = transform[12] / w;
        bounds[2] = bounds[3] = transform[13] / w;
        // The array is read back as left, right, top, bottom at indices 0, 1, 2 and 3.
        BoundsAccumulator quad = new BoundsAccumulator(isAffine, transform, bounds);
        quad.addPoint(width, 0.0);
        quad.addPoint(width, height);
        quad.addPoint(0.0, height);

        // Bounds are in logical pixels; multiplying by display density converts them to physical
        // pixels.
        float ratio = plugin.view.getContext().getResources().getDisplayMetrics().density;
        double density = ratio;

        // Left and top are truncated while right and bottom are rounded up, so the rect never
        // shrinks: bounds 10.3 to 110.2 at density 2 give left 20 and right ceil(220.4) = 221.
        int left1 = (int) (bounds[0] * density);
        int top1 = (int) (bounds[2] * density);
        int right1 = (int) Math.ceil(bounds[1] * density);
        int bottom1 = (int) Math.ceil(bounds[3] * density);
        plugin.lastClientRect = new Rect(left1, top1, right1, bottom1);
    }

    /**
     * Fails the pending reply with a "Clear Failed" error that carries the exception's message.
     */
    @Override
    public void onLoadFailed(Object obj) {
        ClearStateException e = (ClearStateException) obj;
        PendingReply task = (PendingReply) target;

        Replies.fail(task, new ReplyError("Clear Failed", e.getMessage()));
    }

    /**
     * Completes the pending reply with the unit value, since success carries no data.
     */
    @Override
    public void onResult(Object o) {
        PendingReply taskCompletionSource = (PendingReply) target;
        taskCompletionSource.complete(new Outcome(UnitValue.INSTANCE));

    }
}
