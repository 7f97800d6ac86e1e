/*
 * Wraps one unit of deferred work as a Runnable that can be posted to a handler, executor or view.
 * The integer type code picks a branch in run(), and payload holds the object that branch casts
 * and acts on. Most branches run once. The fling, position-poll and widget scroll branches post
 * this same instance again to keep ticking, and the heartbeat branch schedules a new action.
 * Several branches lock objects owned by the payload or by Globals, and they release resources in
 * a fixed order.
 */
package app.dispatch2

import remoteconfig.ConnectionContinuation
import remoteconfig.RealtimeConnection

import callbacks.TaskCallback

import playback.ViewPoolHolder

import extractors.StreamExtractor

import render.GlQueue
import render.TextureHolder

import app.wrapper.AdContainer
import app.wrapper.AdListener
import app.wrapper.AdRequest
import app.wrapper.AdSessionInfo
import app.wrapper.AdSessionWrapper
import app.wrapper.AdViewHolder
import ads.HeartbeatTimer
import ads.InterstitialAd
import app.wrapper.JsWebView
import app.wrapper.JsonDict
import ads.MainThread
import app.wrapper.MessageSend
import app.wrapper.ModuleRefresher
import app.wrapper.OptionsHolder
import ads.ReportSender
import ads.ScheduledAction
import app.wrapper.WebViewClientFactory
import app.wrapper.WebViewHost
import ads.ZoneInfo

import upload.BatchUploader
import upload.ProcessStep

import compat.AnimatorListener
import compat.ViewCompat

import enums.GravityUtils

import dismiss.DismissCallback

import inapp.ShowMessageTask

import display.MessageWindowManager
import display.SwipeDismissListener
import display.WindowSwipeDismissListener

import banner.BannerBinding

import state.StateHolder

import tokens.TokenSender

import completion.Completer

import results.ResultNotifier

import zoomlayout.ContainerHolder
import zoomlayout.ZoomPoint

import core.Globals

import json.JsonUtil

import logging.Logger

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.opengl.GLES20
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.appcompat.app.z_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.v0_2
import androidx.lifecycle.I_2

import com.adcolony.sdk.AdColonyAdViewActivity
import com.adcolony.sdk.AdColonyInterstitialActivity
import com.bytedance.sdk.openadsdk.core.pv.rh.txu
import com.google.android.gms.tasks.Tasks

import java.io.IOException
import java.util.Date

import org.json.JSONException

class DispatchTask : Runnable {

    /**
     * Branch selector read by run(). Values 0 to 28 match the companion constants, and any other
     * value falls into the else branch, which casts payload to I_2.
     */
    @JvmField
    val type: Int
    /**
     * Untyped argument for the chosen branch. If its class does not match what that branch casts
     * to, run() throws ClassCastException when it executes, not when the task is built.
     */
    @JvmField
    val payload: Any

    /**
     * Convenience form for plain lambdas: it fixes type to TASK_RUNNABLE, so run() just invokes
     * the lambda.
     */
    constructor(action: () -> Unit) {
        type = TASK_RUNNABLE
        payload = action
    }

    /**
     * General form. The caller must pair each type code with the payload class its branch expects,
     * for example a WebViewHost with TASK_WEBVIEW_DESTROY.
     */
    constructor(
        payload: Any,
        type: Int
    ) {
        this.type = type
        this.payload = payload
    }

    /**
     * Writes all queued reports in one batch while holding the sender's monitor, so other code
     * that locks the same sender cannot add to or clear the list mid-write.
     */
    private fun flushBuffer() {
        val sender = payload as ReportSender
        synchronized(sender) {
            try {
                // An empty list skips serialization and writing, so a flush with nothing pending
                // does no I/O.
                if (sender.pendingReports.size > 0) {
                    val payload = sender.serialize(sender.metadata, sender.pendingReports)
                    sender.writer.write(payload)
                    // The list is cleared only after write returns, so a batch is never dropped
                    // before it has been handed to the writer.
                    sender.pendingReports.clear()
                }
            } catch (e: IOException) {
                // On a write failure the batch is discarded, not kept for the next flush, so a bad
                // report cannot block later ones.
                sender.pendingReports.clear()
            } catch (e: JSONException) {
                // Serialization failures are handled the same way, so the list never keeps growing
                // with entries that cannot be encoded.
                sender.pendingReports.clear()
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        // Dispatches on type. Each branch casts payload itself, so only the cast in the selected
        // branch is ever checked.
        when (type) {
            // One frame of a scroller-driven animation. It re-posts itself on the container with
            // postOnAnimation until the scroller reports finished.
            TASK_FETCH_CONFIG -> {
                val fetcher = payload as ConfigFetcher
                // Once finished, it sets the state controller to 0 and turns long-press back on,
                // and it posts nothing more, so the loop ends here.
                if (fetcher.scroller.isFinished) {
                    fetcher.stateController.setState(0)
                    fetcher.gestureDetector.setIsLongpressEnabled(true)
                } else {
                    val scroller = fetcher.scroller
                    // computeScrollOffset advances the scroller to the current time. Only then are
                    // currX and currY fresh enough to send to the engine as a point update.
                    if (scroller.computeScrollOffset()) {
                        val point = ZoomPoint(scroller.currX, scroller.currY)
                        val engine = fetcher.engine
                        engine.applyUpdate(Globals.buildUpdate(PointUpdate(point, 1)))
                        val decorView: View = (engine.callbacks.listener as ContainerHolder).container
                        // Re-posting this same instance keeps type and payload, so the next frame
                        // runs this branch again.
                        decorView.postOnAnimation(this)
                    }
                }
            }
            // Completes the Completer with a null result.
            TASK_RELEASE_POSE -> (payload as Completer).complete(null)
            // Opens a realtime connection only when canConnect() allows it and the stored backoff
            // window has passed.
            TASK_RECONCILE -> {
                val publicKey = payload as RealtimeConnection
                if (publicKey.canConnect()) {
                    val f = publicKey.metadataClient.getBackoffMetadata()
                    val date = Date(publicKey.clock.currentTimeMillis())
                    // If the clock's current time is still before backoffEndTime, scheduleRetry()
                    // runs instead and no id or token is requested.
                    if (date.before(f.backoffEndTime)) {
                        publicKey.scheduleRetry()
                    } else {
                        val installations = publicKey.installations
                        val fetchAsync = installations.getId()
                        val fetchAsync2 = installations.getToken()
                        val executor = publicKey.executor
                        // whenAllComplete succeeds even when the id or token task fails, so
                        // ConnectionContinuation always runs and receives both tasks to inspect.
                        val openTask = Tasks.whenAllComplete(fetchAsync, fetchAsync2)
                            .continueWithTask(executor, ConnectionContinuation(publicKey, fetchAsync, fetchAsync2))
                        // A second whenAllComplete wraps openTask, so TaskCallback runs on the
                        // same executor whether opening succeeded or failed.
                        Tasks.whenAllComplete(openTask).continueWith(executor, TaskCallback(3, publicKey, openTask))
                    }
                }
            }
            // Passes a null result to the ResultNotifier.
            TASK_RELEASE_FINAL_POSE -> (payload as ResultNotifier).notifyResult(null)
            // Tears down every slot, then the shared extractor. Each field is nulled after its
            // release, so running this twice does not release the same object again.
            TASK_DESTROY -> {
                for (eglSurfaceTexture in (payload as ViewPoolHolder).slots) {
                    // reset(true) runs before the session is released, so each slot is reset while
                    // its session is still attached.
                    eglSurfaceTexture.reset(true)
                    val surfaceTexture = eglSurfaceTexture.session
                    if (surfaceTexture != null) {
                        // The session is released with that slot's own event object, and both
                        // session and format are then cleared.
                        surfaceTexture.release(eglSurfaceTexture.sessionEvents)
                        eglSurfaceTexture.session = null
                        eglSurfaceTexture.sessionFormat = null
                    }
                }
                val eglCore = (payload as ViewPoolHolder).extractorHolder
                val eglDisplay = eglCore.extractor as StreamExtractor?
                if (eglDisplay != null) {
                    // The extractor is released only if present. The input is nulled even when
                    // there was no extractor.
                    eglDisplay.release()
                    eglCore.extractor = null
                }
                eglCore.input = null
            }
            // Wakes a thread waiting on queue.lock. notify() needs the monitor held, or it throws
            // IllegalMonitorStateException.
            TASK_QUEUE_CREATE -> {
                val queue = payload as GlQueue
                synchronized(queue.lock) {
                    // The done flag is set before notify() inside the same lock, so a waiter that
                    // wakes, or checks before waiting, sees it set.
                    queue.lock.markDone()
                    (queue.lock as java.lang.Object).notify()
                }
            }
            // Deletes one GL texture by id. GLES20 calls apply to the GL context current on the
            // calling thread, so this task must run on that thread.
            TASK_TEXTURE_DELETE -> {
                val ids = IntArray(1)
                ids[0] = (payload as TextureHolder).textureId
                GLES20.glDeleteTextures(1, ids, 0)
                (payload as TextureHolder).textureId = -1
            }
            // Arms the controller's download timeout for 15000 ms, then sends the holder's options
            // in an "Options.set_options" message.
            TASK_OPTIONS_SET -> {
                val controller = Globals.controller()
                val frDownloadTimeout = controller.downloadTimeout
                frDownloadTimeout.schedule(15000L)
                frDownloadTimeout.scheduled
                val message = JsonDict()
                JsonUtil.putObject(message, "options", (payload as OptionsHolder).options)
                MessageSend(1, message, "Options.set_options").send()
            }
            // Handles the close of an ad view session: it unregisters the session, announces the
            // destroyed view, and updates the owning controller's view count.
            TASK_CONTAINER_CLOSE -> {
                val context = Globals.context
                // e() is called only when the global context is an AdColonyAdViewActivity. Any
                // other context skips that step.
                if (context is AdColonyAdViewActivity) {
                    context.e()
                }
                val k = Globals.controller().sessionRegistry()
                val adSessionId = (payload as AdSessionInfo).adSessionId
                // The session id is removed from the registry's g map while synchronized on its h
                // field.
                synchronized(k.h) {
                    (k.g as MutableMap<Any?, Any?>).remove(adSessionId)
                }
                k.b((payload as AdSessionInfo).view)
                val m = JsonDict()
                JsonUtil.putString(m, "id", (payload as AdSessionInfo).adSessionId)
                // The message carries only the session id under "id".
                MessageSend(1, m, "AdSession.on_ad_view_destroyed").send()
                val wrapper = (payload as AdSessionInfo).listener
                if (wrapper != null) {
                    val adView = (wrapper as AdSessionWrapper).controller
                    // The count is decremented for each closed session that has a listener.
                    // onViewsReleased runs only on the decrement that lands exactly on 0; for
                    // example, two views closing take it 2 to 1 to 0, and only the second triggers
                    // the call.
                    adView.viewCount--
                    if (adView.viewCount == 0) {
                        adView.onViewsReleased()
                    }
                }
            }
            // Forwards an event to the interstitial's listener unless the global context is
            // already an AdColonyInterstitialActivity. A null listener is skipped.
            TASK_MRAID_IMPRESSION -> {
                if (Globals.context !is AdColonyInterstitialActivity) {
                    val pr03 = payload as InterstitialAd
                    val interstitialAdapter = pr03.listener
                    if (interstitialAdapter != null) {
                        interstitialAdapter.onInterstitialEvent(pr03)
                    }
                }
            }
            // Payload was stored by the lambda constructor, so this unchecked cast matches that
            // constructor.
            TASK_RUNNABLE -> (payload as () -> Unit).invoke()
            // Detaches the web view before disposal: chrome client removed, client replaced, cache
            // cleared, children removed, then a blank page loaded.
            TASK_WEBVIEW_DESTROY -> {
                val mm = payload as WebViewHost
                mm.setWebChromeClient(null)
                mm.setWebViewClient(WebViewClientFactory(mm, 1))
                mm.clearCache(true)
                mm.removeAllViews()
                mm.loadUrl("about:blank")
            }
            // Removes the "NativeLayer" JavaScript bridge, so pages loaded afterwards cannot call
            // it.
            TASK_WEBVIEW_UNBIND -> (payload as JsWebView).removeJavascriptInterface("NativeLayer")
            // Tells the request it was not filled, using ZoneInfo built from its own zone id.
            TASK_REQUEST_FILL_CHECK -> {
                val requestException = payload as AdRequest
                requestException.notifyNotFilled(ZoneInfo.of(requestException.zoneId))
                // The log runs after the notification, so a missing context is recorded but does
                // not stop the request from being notified.
                if (!Globals.hasContext()) {
                    Logger.log(0, 0, "RequestNotFilled called for AdView due to a missing context. ", true)
                }
            }
            // Full teardown of an ad container: it unregisters listeners, disposes web views,
            // stops media views, empties every view map and finally marks the container destroyed.
            TASK_CONTAINER_DESTROY -> {
                val adContainer = payload as AdContainer
                // messageTypes and listeners are read as parallel lists: the zone id at index i
                // goes with the listener at index i. messageTypes must be at least as long as
                // listeners.
                val zoneIds = adContainer.listeners
                val ztListeners = adContainer.messageTypes
                var i = 0
                while (i < adContainer.listeners.size) {
                    val zoneId = ztListeners[i] as String
                    val listener = zoneIds[i] as AdListener
                    // The dispatcher is fetched again on each pass, and its listenerMap is locked
                    // for each removal, so the lock is held one entry at a time and never across
                    // the whole loop.
                    val eventDispatch = Globals.controller().dispatcher()
                    val listeners = eventDispatch.listenerMap
                    synchronized(listeners) {
                        val list = eventDispatch.listenerMap[zoneId] as ArrayList<Any?>?
                        if (list != null) {
                            list.remove(listener)
                        }
                        // The index advances inside the lock, but on every pass, whether or not a
                        // list was found, so the loop always ends.
                        i++
                    }
                }
                val clientData = adContainer.messageTypes
                // Both lists are cleared only after the loop, because the loop reads them by
                // index.
                clientData.clear()
                val adItems = adContainer.listeners
                adItems.clear()
                adContainer.removeAllViews()
                adContainer.currentView = null
                adContainer.currentHolder = null
                val webViews = adContainer.webViews.values as Collection<WebViewHost>
                val modules = webViews.iterator()
                while (modules.hasNext()) {
                    val module = modules.next()
                    // AdViewHolder entries are left untouched here. JsWebView entries are
                    // unregistered from the controller's module map and message dispatcher by
                    // their two module ids.
                    if (module !is AdViewHolder) {
                        val webView: JsWebView? = module as? JsWebView
                        if (webView != null) {
                            val controller = Globals.controller()
                            val moduleId = webView.getModuleId()
                            val inner = controller.modules
                            inner.remove(moduleId)
                            val conn = controller.messageDispatcher
                            val adcModuleId = webView.getAdcModuleId()
                            conn.removeModule(adcModuleId)
                        } else {
                            // Other web views are flagged destroyed before their destroy task is
                            // posted, so a second teardown pass does not post another destroy.
                            if (!module.destroyed) {
                                module.destroyed = true
                                // Destruction is posted to MainThread and not done inline, so the
                                // TASK_WEBVIEW_DESTROY branch runs later through MainThread.
                                MainThread.post(DispatchTask(module, TASK_WEBVIEW_DESTROY))
                            }
                        }
                    }
                }
                val adViews = adContainer.mediaViews.values
                val iterator2 = adViews.iterator()
                while (iterator2.hasNext()) {
                    val adView = iterator2.next()
                    // Each media view is stopped and flagged destroyed before the map holding it
                    // is cleared.
                    adView.stop()
                    adView.destroyed = true
                }
                adContainer.mediaViews.clear()
                adContainer.imageViews.clear()
                adContainer.webViews.clear()
                adContainer.buttonViews.clear()
                adContainer.otherViews.clear()
                adContainer.textViews.clear()
                adContainer.layoutViews.clear()
                // The destroyed flag is set last, after all maps are empty.
                adContainer.destroyed = true
            }
            // Delegates to the static AdViewHolder.reload for the given holder.
            TASK_WEBVIEW_RELOAD -> AdViewHolder.reload(payload as AdViewHolder)
            TASK_TOKEN_SEND -> (payload as TokenSender).send()
            TASK_BUFFER_FLUSH -> flushBuffer()
            // Sends the payload string as the "message" of a custom message of type "open_hook"
            // through "CustomMessage.controller_send".
            TASK_HOOK_DETECTED -> {
                val message = JsonDict()
                JsonUtil.putString(message, "type", "open_hook")
                JsonUtil.putString(message, "message", payload as String)
                MessageSend(0, message, "CustomMessage.controller_send").send()
            }
            // A heartbeat message is sent on every run. The next heartbeat is scheduled only while
            // Globals.isActive() is true, so the chain stops once it turns false.
            TASK_HEARTBEAT -> {
                val message = MessageSend("AdColony.heartbeat", 1)
                message.send()
                val refresher = payload as ModuleRefresher
                if (Globals.isActive()) {
                    val timer = HeartbeatTimer(Globals.controller().heartbeatInterval)
                    val heartbeat = ScheduledAction(9, refresher, timer)
                    // The new action is stored on the refresher before posting, so code holding
                    // the refresher can reach the pending heartbeat.
                    refresher.heartbeatTask = heartbeat
                    // The delay comes from a timer built on the controller's heartbeatInterval.
                    MainThread.postDelayed(heartbeat, timer.delayMillis())
                }
            }
            TASK_UPLOAD_START -> (payload as BatchUploader).startUpload()
            TASK_UPLOAD_COMMIT -> (payload as ProcessStep).commit()
            // One tick of a loop over a txu instance. It runs only when R5.g_2.px returns
            // non-null, and it re-posts itself with postDelayed on R5.g_2.ktt until
            // mediaPlayer.gfp() returns true.
            TASK_POSITION_POLL -> {
                // Polls the playback position to detect stalls and report progress.
                val mediaPlayer = payload as txu
                if (R5.g_2.px(mediaPlayer) != null) {
                    val videoDurationMs = mediaPlayer.fie()
                    // The comparison block runs only if fie() is positive, pf() is true and
                    // R5.g_2.gfp is not Long.MIN_VALUE.
                    if (videoDurationMs > 0L && mediaPlayer.pf() && R5.g_2.gfp(mediaPlayer) != Long.MIN_VALUE) {
                        try {
                            // Equal values: if R5.g_2.txu is false and R5.g_2.rh has reached 400
                            // or more, R5.g_2.px is called with (701, 800) and with true. In
                            // either case rh is then set, through px, to itself plus yqt, so with
                            // rh 300 and yqt 100 it becomes 400.
                            if (R5.g_2.gfp(mediaPlayer) == videoDurationMs) {
                                if (!R5.g_2.txu(mediaPlayer) && R5.g_2.rh(
                                        mediaPlayer
                                    ) >= 400L
                                ) {
                                    R5.g_2.px(mediaPlayer, 701, 800)
                                    R5.g_2.px(mediaPlayer, true)
                                }
                                R5.g_2.px(
                                    mediaPlayer,
                                    R5.g_2.rh(mediaPlayer) + R5.g_2.yqt(mediaPlayer)
                                )
                            } else {
                                // Unequal values: if R5.g_2.txu is true, gfp is set to pf plus rh
                                // and px is called with (702, 800). In every case rh is reset to 0
                                // and the flag to false.
                                if (R5.g_2.txu(mediaPlayer)) {
                                    R5.g_2.gfp(
                                        mediaPlayer,
                                        R5.g_2.pf(mediaPlayer) + R5.g_2.rh(
                                            mediaPlayer
                                        )
                                    )
                                    R5.g_2.px(mediaPlayer, 702, 800)
                                    R5.g_2.pf(mediaPlayer)
                                    R5.g_2.uf(mediaPlayer)
                                }
                                R5.g_2.px(mediaPlayer, 0L)
                                R5.g_2.px(mediaPlayer, false)
                            }
                        } catch (e: Throwable) {
                            e.message
                        }

                    }
                    // When rwa() is positive, px is called with fie() and rwa() only if gfp
                    // differs from fie(), and then txu records fie().
                    if (mediaPlayer.rwa() > 0L) {
                        if (R5.g_2.gfp(mediaPlayer) != videoDurationMs) {
                            R5.g_2.px(
                                mediaPlayer,
                                videoDurationMs,
                                mediaPlayer.rwa()
                            )
                        }
                        R5.g_2.txu(mediaPlayer, videoDurationMs)
                    }
                    // If gfp() is true, no further tick is posted, and a final px call passes
                    // rwa() twice.
                    if (!mediaPlayer.gfp()) {
                        if (R5.g_2.ktt(mediaPlayer) != null) {
                            R5.g_2.ktt(mediaPlayer).postDelayed(this, R5.g_2.yqt(mediaPlayer))
                        }
                    } else {
                        R5.g_2.px(
                            mediaPlayer,
                            mediaPlayer.rwa(),
                            mediaPlayer.rwa()
                        )
                    }
                }
            }
            // Shows a message bubble window, but only if no bubble is currently shown and the
            // activity is not finishing. It then optionally starts the entry animation.
            TASK_BUBBLE_SHOW -> {
                val show = payload as ShowMessageTask
                val onTouchListener3 = show.display.windowManager.currentBinding
                // A null current binding counts as nothing shown.
                val bubbleShown = if (onTouchListener3 == null) {
                    false
                } else {
                    onTouchListener3.rootView().isShown
                }
                val messageBubble = show.binding
                if (!bubbleShown && !show.activity.isFinishing) {
                    val config = messageBubble.config()
                    // Window size, flags and gravity come from the bubble config. The window is
                    // attached to the activity's window as a translucent dialog type.
                    val layoutParams = WindowManager.LayoutParams(
                        config.windowWidth.toInt(),
                        config.windowHeight.toInt(),
                        WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                        config.windowFlags.toInt(),
                        PixelFormat.TRANSLUCENT
                    )
                    val rect = MessageWindowManager.insetBounds(show.activity)
                    // When the gravity includes every bit of 48 (Gravity.TOP), the window is moved
                    // down by the top inset so it sits below it.
                    if ((config.windowGravity.toInt() and 48) == 48) {
                        layoutParams.y = rect.top
                    }
                    layoutParams.dimAmount = 0.3f
                    layoutParams.gravity = config.windowGravity.toInt()
                    layoutParams.windowAnimations = 0
                    val windowManager = show.activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    windowManager.addView(messageBubble.rootView(), layoutParams)
                    MessageWindowManager.insetBounds(show.activity)
                    if (messageBubble is BannerBinding) {
                        // A width of -1 (MATCH_PARENT) uses a view-level swipe listener. Any other
                        // width uses one that also gets the layout params and window manager, so
                        // it can work on the window itself.
                        val onTouchListener: View.OnTouchListener =
                            if (config.windowWidth.toInt() == -1) {
                                SwipeDismissListener(
                                    messageBubble.dialogView(),
                                    DismissCallback(messageBubble, 8)
                                )
                            } else {
                                WindowSwipeDismissListener(
                                    messageBubble.dialogView(),
                                    DismissCallback(messageBubble, 8),
                                    layoutParams,
                                    windowManager,
                                    messageBubble
                                )
                            }
                        messageBubble.dialogView().setOnTouchListener(onTouchListener)
                    }
                    // The binding is recorded after addView, so the next run sees it as the
                    // current binding and will not add a second window.
                    show.display.windowManager.currentBinding = messageBubble
                }
                // This block runs whenever the config asks for animation, including when no window
                // was added on this run.
                if (messageBubble.config().animate) {
                    val display = show.display
                    val view = messageBubble.rootView()
                    view.alpha = 0f
                    // The view is measured so its width and height are known for the start offset.
                    view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Start offset of the slide-in animation, outside the chosen edge.
                    val face = GravityUtils.ordinal(3)
                    // Code 0 offsets left by the full width, 1 right by the width, 2 up by the
                    // height, and 3 down by the height. Any other value falls back to up. A
                    // 200-pixel-tall view with code 3 starts at y = +200.
                    val startPoint: Point = when (face) {
                        0 -> Point(-1 * view.measuredWidth, 0)
                        1 -> Point(view.measuredWidth, 0)
                        2 -> Point(0, -1 * view.measuredHeight)
                        3 -> Point(0, view.measuredHeight)
                        else -> Point(0, -1 * view.measuredHeight)
                    }
                    // The view is moved to the start offset over 1 ms with alpha already at 0, and
                    // AnimatorListener receives the view and the display's animation callback when
                    // this finishes.
                    view.animate().translationX(startPoint.x.toFloat()).translationY(startPoint.y.toFloat()).setDuration(1.toLong()).setListener(AnimatorListener(2, view, display.animationCallback))
                }
            }
            // Sets the StateHolder's state to 0.
            TASK_GL_REFRESH -> (payload as StateHolder).setState(0)
            TASK_CONTENT_INSETS_REFRESH -> {
                val actionBarText = payload as z_2

                // showAtLocation on w places v at offset (0, 0) with gravity value 55.
                actionBarText.w.showAtLocation(actionBarText.v, 55, 0, 0)
                val running = actionBarText.y
                if (running != null) {
                    // Any animator kept in y from an earlier run is cancelled first, so two fades
                    // never run on v at once.
                    running.cancel()
                }
                // A fade is used only when A_3 is true and B is non-null and already laid out.
                // Otherwise v is made fully opaque and visible at once.
                val down = actionBarText.A_3 && actionBarText.B.let { it != null && it.isLaidOut }
                if (down) {
                    actionBarText.v.alpha = 0.0f
                    val animator = ViewCompat.animate(actionBarText.v)
                    animator.alpha(1.0f)
                    // The new animator is stored in y before its listener is set, so a later run
                    // can cancel it.
                    actionBarText.y = animator
                    animator.setListener(androidx.appcompat.app.o_2(this, 0))
                } else {
                    actionBarText.v.alpha = 1f
                    actionBarText.v.visibility = View.VISIBLE
                }
            }
            // Clears field l on the widget, then calls drawableStateChanged() so the widget
            // recomputes its drawable state.
            TASK_BACKGROUND_CLEAR -> {
                val widget = payload as v0_2
                widget.l = null
                widget.drawableStateChanged()
            }
            // Calls l() on the menu view's presenter. If either the menu view or its presenter is
            // null, nothing happens.
            TASK_MENU_PRESENTER_HIDE -> {
                val menuView = (payload as Toolbar).a_5
                if (menuView != null) {
                    val actionMenuPresenter = menuView.t
                    if (actionMenuPresenter != null) {
                        actionMenuPresenter.l()
                    }
                }
            }
            // One frame of a widget scroll loop. It re-posts itself with postOnAnimation on item
            // until the stop time has passed or e() returns false.
            TASK_WIDGET_SCROLL_TICK -> {
                val scrollerCompatListView = payload as androidx.core.widget.g_2
                if (scrollerCompatListView.o) {
                    val allowHorizontal = scrollerCompatListView.m
                    val presanimationstate = scrollerCompatListView.a
                    // On the first tick after m is set, the animation state is restarted at the
                    // current animation time: e and f become now, g becomes -1 and h becomes 0.5.
                    if (allowHorizontal) {
                        scrollerCompatListView.m = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        presanimationstate.e = now
                        presanimationstate.g = -1L
                        presanimationstate.f = now
                        presanimationstate.h = 0.5f
                    }
                    // g stays -1 until set elsewhere, so the time limit g + i applies only once g
                    // is positive. Otherwise only e() returning false ends the loop.
                    if ((presanimationstate.g > 0L && AnimationUtils.currentAnimationTimeMillis() > presanimationstate.g + presanimationstate.i) || !scrollerCompatListView.e()) {
                        scrollerCompatListView.o = false
                    } else {
                        val item = scrollerCompatListView.c
                        // When n is set, a synthetic ACTION_CANCEL at (0, 0) is sent to item once.
                        // The event is recycled right after use.
                        if (scrollerCompatListView.n) {
                            scrollerCompatListView.n = false
                            val time = SystemClock.uptimeMillis()
                            val vertical = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            item.onTouchEvent(vertical)
                            vertical.recycle()
                        }
                        // f being 0 means the state was never started, so the delta cannot be
                        // computed and the tick throws.
                        if (presanimationstate.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val interpolatedRunVelocity = presanimationstate.a(currentAnimationTimeMillis)
                        // f holds the previous tick's time, so timePassed is the gap since that
                        // tick. f is then moved to now for the next one.
                        val timePassed = currentAnimationTimeMillis - presanimationstate.f
                        presanimationstate.f = currentAnimationTimeMillis
                        // The factor 4v - 4v² peaks at v = 0.5. For example, 16 ms with v = 0.5
                        // and d = 2 gives 16 × 1 × 2 = 32, so the list scrolls by 32.
                        val inchs = timePassed * (interpolatedRunVelocity * 4.0f + -4.0f * interpolatedRunVelocity * interpolatedRunVelocity) * presanimationstate.d
                        // toInt() truncates toward zero, so a delta below 1 in size scrolls
                        // nothing on that tick.
                        val dpis = inchs.toInt()
                        scrollerCompatListView.q.scrollListBy(dpis)
                        item.postOnAnimation(this)
                    }
                }
            }
            else -> {
                // Under lock a, the current f is taken and f is reset to I_2.k. h() then runs with
                // the taken value after the lock is released, so it never runs while a is held.
                val runnable = payload as I_2
                val runnable0: Any?
                synchronized(runnable.a) {
                    runnable0 = runnable.f
                    runnable.f = I_2.k
                }
                runnable.h(runnable0)
            }
        }
    }

    /**
     * Type codes for run(). They are private, so type codes supplied from outside this class must
     * use the same numeric values.
     */
    private companion object {
        const val TASK_FETCH_CONFIG = 0
        const val TASK_RELEASE_POSE = 1
        const val TASK_RECONCILE = 2
        const val TASK_RELEASE_FINAL_POSE = 3
        const val TASK_DESTROY = 4
        const val TASK_QUEUE_CREATE = 5
        const val TASK_TEXTURE_DELETE = 6
        const val TASK_OPTIONS_SET = 7
        const val TASK_CONTAINER_CLOSE = 8
        const val TASK_MRAID_IMPRESSION = 9
        const val TASK_RUNNABLE = 10
        const val TASK_WEBVIEW_DESTROY = 11
        const val TASK_WEBVIEW_UNBIND = 12
        const val TASK_REQUEST_FILL_CHECK = 13
        const val TASK_CONTAINER_DESTROY = 14
        const val TASK_WEBVIEW_RELOAD = 15
        const val TASK_TOKEN_SEND = 16
        const val TASK_BUFFER_FLUSH = 17
        const val TASK_HOOK_DETECTED = 18
        const val TASK_HEARTBEAT = 19
        const val TASK_UPLOAD_START = 20
        const val TASK_UPLOAD_COMMIT = 21
        const val TASK_POSITION_POLL = 22
        const val TASK_BUBBLE_SHOW = 23
        const val TASK_GL_REFRESH = 24
        const val TASK_CONTENT_INSETS_REFRESH = 25
        const val TASK_BACKGROUND_CLEAR = 26
        const val TASK_MENU_PRESENTER_HIDE = 27
        const val TASK_WIDGET_SCROLL_TICK = 28
    }
}
