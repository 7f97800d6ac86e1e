/*
 * Runs one of many small deferred actions chosen by an integer code, using two untyped slots whose
 * meaning depends on that code. A caller builds an instance with the code, a target and an
 * argument and passes it to any executor of Runnables. run() then casts both slots to the types
 * its branch expects, so a wrong pairing only fails with ClassCastException when the action runs.
 * Branches cover reactive subscription, lifecycle and reflective activity stopping, signal and
 * token callbacks, camera and GL filter setup, JSON-driven ad container and web view creation and
 * teardown, reward delivery, and message queuing. Any code outside 0 to 28 falls to the default
 * branch.
 */
package app.rx;

import adconfig.AdConfig2;

import wrapper.AdActivity;
import app.wrapper.AdCache;
import app.wrapper.AdContainer;
import app.wrapper.AdController;
import app.wrapper.AdNotifier;
import app.wrapper.AdRequest;
import app.wrapper.AdRequestFactory;
import app.wrapper.ActionHolder;
import wrapper.AssetPickerViewModel;
import wrapper.ContainerMessageHandler;
import wrapper.ControllerWebView;
import wrapper.EventQueue;
import app.wrapper.JsWebView;
import app.wrapper.JsonDict;
import wrapper.MessageListener;
import wrapper.MessageResponder;
import app.wrapper.MessageSend;
import wrapper.ModuleWebView;
import wrapper.MraidWebView;
import wrapper.NotifierView;
import wrapper.QueuedEvent;
import wrapper.SessionTracker;
import app.wrapper.TaskExecutor;
import app.wrapper.WebViewHost;
import wrapper.Zone;

import constants.strings.LayoutKeys;

import activity.LifecycleTracker;
import activity.RecreationHelper;
import callbacks.SignalsCallback;
import camera.TextureHolder;
import core.AdColonyContext;
import coroutines.ContinuationUtils;
import dialogs.HedgeHolder;
import display.ScreenBounds;
import app.media.bridge.EditorAdjustHandler;
import filters.AdjustType;
import fonts.FontCallback;
import functions.ValueConsumer;
import json.MathUtil;
import listeners.AdViewRef;
import mediation.MediationRouter;
import mediation.RewardedAdHandle;
import mediation.SignalsRequest;
import reactive.CompletionSource;
import requests.PendingRequest;
import results.CoroutineUtils;
import rewards.EarnedReward;
import app.editor.databinding.TypedHolder;
import tasks.SuspendedTask;
import text.PathUtil;
import app.core.Http2Util;
import viewability.ViewabilityCheck;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.A1_2;

import com.bytedance.sdk.openadsdk.rh.txu.KX.VNpOeI;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); each branch fixes which concrete types target and argument must
     * have.
     */
    public final int action;
    /**
     * Which slot is the receiver and which is the payload varies by code: code 7 calls target with
     * argument, while code 0 subscribes target to the source held in argument.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes argument before target and the code last, so callers must match this order; swapping
     * the two Objects changes which casts in run() they meet.
     */
    public DispatchRunnable(Object argument, Object target, boolean flag, int action) {
        this.action = action;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        Object argument = this.argument;
        switch (action) {
            // Subscribes the target as an observer of the completion source held in argument.
            case 0:
                ((CompletionSource) argument).subscribe((RetryCoroutine) target);
                return;
            case 1:
                ((LifecycleTracker) target).current = argument;
                return;
            case 2:
                ((Application) target).unregisterActivityLifecycleCallbacks((LifecycleTracker) argument);
                return;
            case 3:
                // Stops the activity in target through reflected methods. The three-argument form
                // with a reason string is used when RecreationHelper resolved it, otherwise the
                // two-argument form; argument and false are passed in both cases.
                try {
                    Method method = RecreationHelper.stopWithReason;
                    if (method != null) {
                        method.invoke(target, new Object[]{argument, Boolean.FALSE, "AppCompat recreation"});
                        return;
                    } else {
                        RecreationHelper.stopWithoutReason.invoke(target, new Object[]{argument, Boolean.FALSE});
                        return;
                    }
                } catch (RuntimeException recreationError) {
                    if (recreationError.getClass() != RuntimeException.class || recreationError.getMessage() == null || !recreationError.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw recreationError;
                } catch (Throwable ignoredError) {
                    return;
                }
            case 4:
                // argument pairs a HashMap of collected signals (first) with an error message
                // (second). A non-empty map is reported as JSON even when an error is present.
                // With an empty map, a null error still counts as success with an empty string,
                // and only a non-null error reports failure. Example: an empty map with error
                // "timeout" calls onSignalsCollectionFailed("timeout").
                HashMap collected = (HashMap) ((TypedHolder) argument).first;
                if (collected.size() > 0) {
                    ((SignalsCallback) target).onSignalsCollected(new JSONObject(collected).toString());
                    return;
                }
                String errorMessage = (String) ((TypedHolder) argument).second;
                if (errorMessage == null) {
                    ((SignalsCallback) target).onSignalsCollected("");
                    return;
                } else {
                    ((SignalsCallback) target).onSignalsCollectionFailed(errorMessage);
                    return;
                }
            case 5:
                // Resumes the suspended task's continuation with a failure result built from the
                // exception in argument.
                ContinuationUtils.toContinuation((SuspendedTask) target).resumeWith(CoroutineUtils.failure((Exception) argument));
                return;
            case 6:
                FontCallback fontCallback = (FontCallback) ((EditorAdjustHandler) target).delegate;
                // The delegate may be unset; the loaded typeface is then dropped without any
                // callback.
                if (fontCallback != null) {
                    fontCallback.onFontLoaded((Typeface) argument);
                    return;
                }
                return;
            case 7:
                ((ValueConsumer) target).accept(argument);
                return;
            case 8:
                // Generates one GL texture name for the camera preview. Like glUseProgram in code
                // 9, this needs a current GL context on the calling thread.
                int[] textureIds = new int[1];
                GLES20.glGenTextures(1, textureIds, 0);
                int textureId = textureIds[0];
                Camera camera = (Camera) target;
                TextureHolder textureHolder = (TextureHolder) argument;
                // The SurfaceTexture is stored on the holder before the camera gets it, and the
                // holder is also registered for preview callbacks.
                textureHolder.surfaceTexture = new SurfaceTexture(textureId);
                try {
                    camera.setPreviewTexture(textureHolder.surfaceTexture);
                    camera.setPreviewCallback(textureHolder);
                    camera.startPreview();
                    return;
                } catch (IOException previewError) {
                    previewError.printStackTrace();
                    return;
                }
            case 9:
                // Swaps in the filter from target. The old filter is released before the new one
                // is initialised, then the holder's current brightness, contrast and saturation
                // are copied onto it, so a filter change keeps the values already set on the
                // holder.
                TextureHolder renderer = (TextureHolder) argument;
                AdjustType previousFilter = renderer.filter;
                renderer.filter = (AdjustType) target;
                if (previousFilter != null) {
                    previousFilter.release();
                }
                renderer.filter.init();
                AdjustType activeFilter = renderer.filter;
                activeFilter.brightness = renderer.brightness;
                activeFilter.contrast = renderer.contrast;
                activeFilter.saturation = renderer.saturation;
                // The new filter's program is made current before setSize receives the view's
                // width and height.
                GLES20.glUseProgram(activeFilter.program);
                renderer.filter.setSize(renderer.viewWidth, renderer.viewHeight);
                return;
            case 10:
                String token = (String) target;
                // An empty token is treated as failure; any non-empty string goes to the request's
                // success callback.
                if (!token.isEmpty()) {
                    ((SignalsRequest) ((PendingRequest) argument).request).callback.onSuccess(token);
                    return;
                } else {
                    ((SignalsRequest) ((PendingRequest) argument).request).fail();
                    return;
                }
            case 11:
                // Codes 11 and 12 look up a zone by the id string in argument and hand it to an ad
                // request or a view reference respectively.
                AdRequest adRequest = (AdRequest) target;
                Zone requestZone = AdRequestFactory.getZone((String) argument);
                adRequest.onZone(requestZone);
                return;
            case 12:
                AdViewRef adViewRef = (AdViewRef) target;
                Zone viewZone = AdRequestFactory.getZone((String) argument);
                adViewRef.onZoneInfo(viewZone);
                return;
            case 13:
                ActionHolder actionHolder = (ActionHolder) argument;
                A1_2 adManager = (A1_2) target;
                Context currentContext = AdColonyContext.context;
                // Outside an AdActivity, the ad is closed here. The listener is notified once and
                // then cleared, so a later close cannot call it again. The holder is cleaned up
                // and removed by id from the ConcurrentHashMap reached through the controller's
                // adManager(), and the controller's showing flag is reset.
                if (!(currentContext instanceof AdActivity)) {
                    AdViewRef closedListener = actionHolder.listener;
                    if (closedListener != null) {
                        closedListener.onClosed(actionHolder);
                        actionHolder.listener = null;
                    }
                    actionHolder.cleanup();
                    ((ConcurrentHashMap) AdColonyContext.controller().adManager().d).remove(actionHolder.id);
                    AdColonyContext.controller().adShowing = false;
                } else {
                    adManager.getClass();
                    A1_2.c(currentContext, new JsonDict(), "Controller was reloaded and current ad was closed");
                }
                // In both paths, a held container is passed to the manager and then detached from
                // the holder, so it is handed over only once.
                AdContainer heldContainer = actionHolder.container;
                if (heldContainer != null) {
                    adManager.b(heldContainer);
                    actionHolder.container = null;
                    return;
                }
                return;
            case 14:
                AdNotifier adNotifier = (AdNotifier) argument;
                Context context = (Context) target;
                adNotifier.notifierView = new NotifierView(adNotifier, context);
                // The marker is a square whose side is density times 4, truncated to int: density
                // 2.5 gives 10 px. With gravity 0 and a top margin of container height minus that
                // side (600 gives 590), it sits at the container's bottom-left.
                int size = (int) (adNotifier.density * 4.0f);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                layoutParams.setMargins(0, adNotifier.container.containerHeight - ((int) (adNotifier.density * 4.0f)), 0, 0);
                layoutParams.gravity = 0;
                adNotifier.container.addView(adNotifier.notifierView, layoutParams);
                return;
            case 15:
                // Handles WebView.create for the container owned by argument. With is_module set,
                // the view is fetched from the controller's module web views by module_id instead
                // of being created. If no view is found, the failure is logged and the branch ends
                // without registering the view or replying.
                AdContainer webViewContainer = ((ContainerMessageHandler) argument).container;
                MessageSend createMessage = (MessageSend) target;
                JsonDict createData = createMessage.data;
                int webViewId = createData.getInt("id");
                WebViewHost webView = null;
                boolean isModule = createData.getBoolean("is_module");
                AdController createController = AdColonyContext.controller();
                if (isModule) {
                    webView = (WebViewHost) createController.moduleWebViews.get(createData.getInt("module_id"));
                    if (webView == null) {
                        Http2Util.logEvent(0, 0, "Module WebView created with invalid id", false);
                        webViewContainer.addObstruction(webView, FriendlyObstructionPurpose.OTHER);
                        return;
                    } else {
                        webView.attach(createMessage, webViewId, webViewContainer);
                        webView.start();
                    }
                } else {
                    // Otherwise a new host is created. A RuntimeException during creation is
                    // logged and AdRequestFactory.disable() is called, again with no reply.
                    try {
                        webView = WebViewHost.create(webViewContainer.context, createMessage, webViewId, webViewContainer);
                    } catch (RuntimeException createError) {
                        StringBuilder errorText = new StringBuilder();
                        errorText.append(createError.toString());
                        errorText.append(LayoutKeys.errorSuffix);
                        errorText.append(" Disabling AdColony.");
                        String disableMessage = errorText.toString();
                        AdColonyContext.controller().logger().log(0, 0, disableMessage, false);
                        AdRequestFactory.disable();
                        webViewContainer.addObstruction(webView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                }
                // The view is registered under the same id in both webViews and allViews; code 16
                // removes it from both maps by that id.
                webViewContainer.webViews.put(webViewId, webView);
                webViewContainer.allViews.put(webViewId, webView);
                // The reply carries module_id and, for MRAID views only, mraid_module_id; the view
                // is then registered as a friendly obstruction.
                JsonDict moduleInfo = new JsonDict();
                MathUtil.putInt(webView.getWebViewModuleId(), moduleInfo, "module_id");
                if (webView instanceof MraidWebView) {
                    MathUtil.putInt(((MraidWebView) webView).getAdcModuleId(), moduleInfo, "mraid_module_id");
                }
                createMessage.reply(moduleInfo).send();
                webViewContainer.addObstruction(webView, FriendlyObstructionPurpose.OTHER);
                return;
            case 16:
                AdContainer destroyContainer = ((ContainerMessageHandler) argument).container;
                MessageSend destroyMessage = (MessageSend) target;
                int destroyId = destroyMessage.data.getInt("id");
                AdController destroyController = AdColonyContext.controller();
                // Both maps are cleared for the id before the check, so a view present in only one
                // map is still removed from it. If either map lacked the id, the message type and
                // id are passed to A1_2.d instead of tearing the view down.
                View removedView = (View) destroyContainer.allViews.remove(Integer.valueOf(destroyId));
                WebViewHost removedWebView = (WebViewHost) destroyContainer.webViews.remove(Integer.valueOf(destroyId));
                if (removedWebView == null || removedView == null) {
                    A1_2 manager = destroyController.adManager();
                    String messageType = destroyMessage.type;
                    manager.getClass();
                    A1_2.d(messageType, PathUtil.join(destroyId, ""));
                } else {
                    // A module web view also has its module id removed from the ad cache before
                    // the view leaves the container.
                    if (removedWebView instanceof ModuleWebView) {
                        AdCache moduleCache = destroyController.adCache();
                        moduleCache.removeModule(((JsWebView) ((ModuleWebView) removedWebView)).getAdcModuleId());
                    }
                    destroyContainer.removeView(removedWebView);
                }
                return;
            case 17:
                JsWebView jsWebView = (JsWebView) target;
                // Pushes a batch into the page only while messages are enabled; otherwise the
                // string is discarded. The argument is inserted unquoted as the ADC3_update
                // argument, so it must already be a valid JavaScript expression, and the bridge id
                // is quoted as the second argument.
                if (jsWebView.getEnableMessages()) {
                    jsWebView.runScript("NativeLayer.dispatch_messages(ADC3_update(" + ((String) argument) + "), '" + jsWebView.bridgeId + "');");
                    return;
                }
                return;
            case 18:
                // Looks up the holder for the message's id string; a missing holder or listener
                // ends the branch with no effect.
                ActionHolder pausedHolder = (ActionHolder) ((ConcurrentHashMap) ((AssetPickerViewModel) argument).adManager.d).get(((MessageSend) target).data.getString("id"));
                if (pausedHolder != null) {
                    AdViewRef pausedListener = pausedHolder.listener;
                    if (pausedListener != null) {
                        pausedListener.getClass();
                        return;
                    }
                    return;
                }
                return;
            case 19:
                ActionHolder resumedHolder = (ActionHolder) ((ConcurrentHashMap) ((AssetPickerViewModel) argument).adManager.d).get(((MessageSend) target).data.getString("id"));
                if (resumedHolder != null) {
                    AdViewRef resumedListener = resumedHolder.listener;
                    if (resumedListener != null) {
                        resumedListener.getClass();
                        return;
                    }
                    return;
                }
                return;
            case 20:
                // Builds the container for a new ad session. Without an app context, nothing is
                // built and no reply is sent.
                A1_2 containerManager = ((AssetPickerViewModel) argument).adManager;
                containerManager.getClass();
                Context appContext = AdColonyContext.context;
                if (appContext != null) {
                    MessageSend containerMessage = (MessageSend) target;
                    JsonDict containerData = containerMessage.data;
                    String sessionId = containerData.getString(LayoutKeys.sessionKey);
                    Context applicationContext = appContext.getApplicationContext();
                    // The container starts with zeroed scale, volume and visible size, an empty
                    // map for each view kind and an opaque black background (-16777216 is
                    // 0xFF000000). The background becomes fully transparent when the message sets
                    // transparent.
                    AdContainer newContainer = new AdContainer(applicationContext);
                    newContainer.scaleFactor = 0.0f;
                    newContainer.volume = 0.0d;
                    newContainer.visibleWidth = 0;
                    newContainer.visibleHeight = 0;
                    newContainer.context = applicationContext;
                    newContainer.adSessionId = sessionId;
                    newContainer.setBackgroundColor(-16777216);
                    newContainer.videoViews = new HashMap();
                    newContainer.textViews = new HashMap();
                    newContainer.webViews = new HashMap();
                    newContainer.imageViews = new HashMap();
                    newContainer.nativeViews = new HashMap();
                    newContainer.layoutViews = new HashMap();
                    newContainer.allViews = new HashMap();
                    newContainer.messageHandlers = new ArrayList();
                    newContainer.messageTypes = new ArrayList();
                    JsonDict settings = containerMessage.data;
                    if (settings.getBoolean("transparent")) {
                        newContainer.setBackgroundColor(0);
                    }
                    newContainer.containerId = settings.getInt("id");
                    newContainer.containerWidth = settings.getInt("width");
                    newContainer.containerHeight = settings.getInt("height");
                    newContainer.moduleId = settings.getInt("module_id");
                    newContainer.viewabilityEnabled = settings.getBoolean("viewability_enabled");
                    // Container id 1 marks the container fullscreen; a nonzero width in the
                    // message clears this flag again further down.
                    newContainer.fullscreen = newContainer.containerId == 1;
                    AdController containerController = AdColonyContext.controller();
                    // A 0 x 0 request sizes the container from the screen: the full screen when
                    // immersive, otherwise the visible area, with no layout params set. Any other
                    // size becomes explicit FrameLayout params, even when only one side is 0.
                    if (newContainer.containerWidth == 0 && newContainer.containerHeight == 0) {
                        Rect rect;
                        if (newContainer.immersive) {
                            containerController.display().getClass();
                            rect = ScreenBounds.fullScreen();
                        } else {
                            containerController.display().getClass();
                            rect = ScreenBounds.visibleArea();
                        }
                        newContainer.containerWidth = rect.width();
                        newContainer.containerHeight = rect.height();
                    } else {
                        newContainer.setLayoutParams(new FrameLayout.LayoutParams(newContainer.containerWidth, newContainer.containerHeight));
                    }
                    // Eight handlers, indexed 0 to 7 and each bound to this container, are
                    // registered globally under their message types and kept in messageHandlers.
                    // messageTypes lists the same types in the same order, so the two lists pair
                    // up by index.
                    ArrayList handlers = newContainer.messageHandlers;
                    ContainerMessageHandler initialHandler = new ContainerMessageHandler(newContainer, 0);
                    AdColonyContext.addHandler(VNpOeI.bmaA, initialHandler);
                    handlers.add(initialHandler);
                    ContainerMessageHandler videoDestroyHandler = new ContainerMessageHandler(newContainer, 1);
                    AdColonyContext.addHandler("VideoView.destroy", videoDestroyHandler);
                    handlers.add(videoDestroyHandler);
                    ContainerMessageHandler webCreateHandler = new ContainerMessageHandler(newContainer, 2);
                    AdColonyContext.addHandler("WebView.create", webCreateHandler);
                    handlers.add(webCreateHandler);
                    ContainerMessageHandler webDestroyHandler = new ContainerMessageHandler(newContainer, 3);
                    AdColonyContext.addHandler("WebView.destroy", webDestroyHandler);
                    handlers.add(webDestroyHandler);
                    ContainerMessageHandler textCreateHandler = new ContainerMessageHandler(newContainer, 4);
                    AdColonyContext.addHandler("TextView.create", textCreateHandler);
                    handlers.add(textCreateHandler);
                    ContainerMessageHandler textDestroyHandler = new ContainerMessageHandler(newContainer, 5);
                    AdColonyContext.addHandler("TextView.destroy", textDestroyHandler);
                    handlers.add(textDestroyHandler);
                    ContainerMessageHandler imageCreateHandler = new ContainerMessageHandler(newContainer, 6);
                    AdColonyContext.addHandler("ImageView.create", imageCreateHandler);
                    handlers.add(imageCreateHandler);
                    ContainerMessageHandler imageDestroyHandler = new ContainerMessageHandler(newContainer, 7);
                    AdColonyContext.addHandler("ImageView.destroy", imageDestroyHandler);
                    handlers.add(imageDestroyHandler);
                    newContainer.messageTypes.add(VNpOeI.bmaA);
                    newContainer.messageTypes.add("VideoView.destroy");
                    newContainer.messageTypes.add("WebView.create");
                    newContainer.messageTypes.add("WebView.destroy");
                    newContainer.messageTypes.add("TextView.create");
                    newContainer.messageTypes.add("TextView.destroy");
                    newContainer.messageTypes.add("ImageView.create");
                    newContainer.messageTypes.add("ImageView.destroy");
                    // A hidden video view is added up front; visibility 8 is View.GONE.
                    Context videoContext = newContainer.context;
                    newContainer.videoView = new VideoView(videoContext);
                    newContainer.videoView.setVisibility(8);
                    newContainer.addView(newContainer.videoView);
                    newContainer.setClipToPadding(false);
                    // With viewability enabled, a check is scheduled 200 ms later and is given the
                    // advanced_viewability flag.
                    if (newContainer.viewabilityEnabled) {
                        TaskExecutor.runDelayed(new ViewabilityCheck(newContainer, containerMessage.data.getBoolean("advanced_viewability")), 200L);
                    }
                    ((HashMap) containerManager.c).put(sessionId, newContainer);
                    // When the message's width is 0, the container is attached to the holder found
                    // under the session id. If there is no holder, the type and session id go to
                    // A1_2.d and no success reply is sent. A nonzero width clears fullscreen, so
                    // id 1 with width 320 ends up not fullscreen.
                    if (containerData.getInt("width") == 0) {
                        ActionHolder pendingHolder = (ActionHolder) ((ConcurrentHashMap) containerManager.d).get(sessionId);
                        if (pendingHolder == null) {
                            A1_2.d(containerMessage.type, sessionId);
                            return;
                        }
                        pendingHolder.container = newContainer;
                    } else {
                        newContainer.fullscreen = false;
                    }
                    JsonDict result = new JsonDict();
                    MathUtil.putBoolean(result, "success", true);
                    containerMessage.reply(result).send();
                    return;
                }
                return;
            case 21:
                A1_2 closeManager = ((AssetPickerViewModel) argument).adManager;
                closeManager.getClass();
                MessageSend closeMessage = (MessageSend) target;
                // Closes the container for ad_session_id. An unknown id is passed with the message
                // type to A1_2.d, and a known container is handed to the manager.
                String closeSessionId = closeMessage.data.getString("ad_session_id");
                AdContainer closingContainer = (AdContainer) ((HashMap) closeManager.c).get(closeSessionId);
                if (closingContainer == null) {
                    A1_2.d(closeMessage.type, closeSessionId);
                    return;
                } else {
                    closeManager.b(closingContainer);
                    return;
                }
            case 22:
                // Builds a Controller.create message by hand: device info with os_name set, a file
                // path under the controller's storage path, origin 0 and the next message id.
                JsonDict deviceInfo = AdColonyContext.controller().deviceInfo().info;
                JsonDict createRequest = new JsonDict();
                MathUtil.putString(deviceInfo, "os_name", "android");
                MathUtil.putString(createRequest, "filepath", ((String) AdColonyContext.controller().storage().path) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                MathUtil.putObject(createRequest, "info", deviceInfo);
                MathUtil.putInt(0, createRequest, "m_origin");
                AdCache adCache = (AdCache) argument;
                // The id is taken before the increment: if messageId is 5, this request uses 5 and
                // the cache moves to 6, so successive controller messages get distinct ids.
                int messageId = adCache.messageId;
                adCache.messageId = messageId + 1;
                MathUtil.putInt(messageId, createRequest, "m_id");
                MathUtil.putString(createRequest, "m_type", "Controller.create");
                MessageSend controllerMessage = new MessageSend(createRequest);
                try {
                    new ControllerWebView((Context) target, 1, controllerMessage).start();
                    return;
                } catch (RuntimeException initError) {
                    StringBuilder initErrorText = new StringBuilder();
                    initErrorText.append(initError.toString());
                    initErrorText.append(": during WebView initialization.");
                    initErrorText.append(" Disabling AdColony.");
                    String initMessage = initErrorText.toString();
                    AdColonyContext.controller().logger().log(0, 0, initMessage, false);
                    AdRequestFactory.disable();
                    return;
                }
            case 23:
                // onVideoComplete fires whenever a rewarded ad and its callback exist for zone_id.
                // A reward built from reward_name and reward_amount is reported only when success
                // is true. An unknown zone or a missing callback ends the branch quietly.
                JsonDict rewardData = ((MessageSend) target).data;
                int rewardAmount = rewardData.getInt("reward_amount");
                String rewardName = rewardData.getString("reward_name");
                boolean rewarded = rewardData.getBoolean("success");
                String zoneId = rewardData.getString("zone_id");
                MediationRouter router = ((AdController) argument).mediationRouter;
                router.getClass();
                RewardedAdHandle rewardedAd = MediationRouter.findRewardedAd(zoneId);
                if (rewardedAd != null) {
                    MediationRewardedAdCallback rewardedCallback = rewardedAd.rewardedCallback;
                    if (rewardedCallback != null) {
                        rewardedCallback.onVideoComplete();
                        if (rewarded) {
                            EarnedReward reward = new EarnedReward(rewardName, rewardAmount, 4);
                            rewardedAd.rewardedCallback.onUserEarnedReward(reward);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 24:
                // Delivers a string to the listener registered under target. The value is copied
                // into the config only when the key or the value passes TaskExecutor.isValid;
                // otherwise the listener gets a config without it. Any RuntimeException, including
                // a failed cast or one thrown by the listener, is swallowed.
                String listenerKey = (String) target;
                try {
                    MessageListener messageListener = (MessageListener) AdColonyContext.controller().messageListeners.get(listenerKey);
                    if (messageListener != null) {
                        String messageValue = (String) argument;
                        AdConfig2 adConfig = new AdConfig2(0);
                        if (TaskExecutor.isValid(listenerKey) || TaskExecutor.isValid(messageValue)) {
                            adConfig.value = messageValue;
                        }
                        messageListener.onMessage(adConfig);
                        return;
                    }
                    return;
                } catch (RuntimeException ignored) {
                    return;
                }
            case 25:
                // Wraps an IAB hook for the controller. The inner event (session type, session id
                // and the event name from target) is serialized to a string and stored under
                // message, next to type iab_hook.
                JsonDict hookMessage = new JsonDict();
                JsonDict hookEvent = new JsonDict();
                SessionTracker sessionTracker = (SessionTracker) argument;
                MathUtil.putInt(sessionTracker.sessionType, hookEvent, "session_type");
                MathUtil.putString(hookEvent, "session_id", sessionTracker.sessionId);
                MathUtil.putString(hookEvent, "event", (String) target);
                MathUtil.putString(hookMessage, "type", "iab_hook");
                MathUtil.putString(hookMessage, "message", hookEvent.toString());
                new MessageSend(0, hookMessage, "CustomMessage.controller_send").send();
                return;
            case 26:
                // Replies to the request stored in the responder, using the dictionary in target.
                MessageSend pendingReply = ((MessageResponder) argument).request;
                pendingReply.reply((JsonDict) target).send();
                return;
            case 27:
                HedgeHolder dialogHolder = (HedgeHolder) argument;
                // The shown flag is set before show() runs, and the dialog that show() returns is
                // kept on the holder.
                dialogHolder.shown = true;
                dialogHolder.dialog = ((AlertDialog.Builder) target).show();
                return;
            case 28:
                ((ArrayList) ((EventQueue) argument).queued).add((QueuedEvent) target);
                return;
            default:
                ((ControllerWebView) target).release();
                AdController adController = (AdController) argument;
                adController.logger().flush();
                return;
        }
    }
}
