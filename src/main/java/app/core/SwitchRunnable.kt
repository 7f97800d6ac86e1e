/*
 * Runs one of many unrelated deferred actions on a single captured target, picked by an integer
 * kind and cast to the type that branch expects. Most branches make one call on the target. Larger
 * ones release a surface and notify its listeners, settle a side sheet, recreate an activity
 * (through render's reflective relaunch below API 28), and replay queued text-input commands into
 * restart and show or hide decisions. Kinds not listed, including negatives, take the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.work.CoroutineWorker
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.ByteArrayInputStream
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.UnSeekableSeekBar
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import app.editor.listeners.MenuDialog
import app.config.ReflectionHelper
import app.config.ActivityCallbacks
import app.runtime.RuntimeHolder
import app.runtime.EditorScreenState
import app.remove.bindings.SnackMessage
import app.result.ResultHolder
import app.wrapper.WrapperHolder
import app.util.ContextUtils
import app.events.BackgroundItemBinding
import app.tasks.PairTask
import app.adjust.EditorAdjustHandler
import app.sheet.ObjectList
import app.dialog.DialogStateCollector
import app.dialog.ZoomEngineListener
import app.dialog.pendingCount
import app.toast.ToastEventKey
import app.surface.SurfaceOwner
import app.callback.ValueCallback2
import app.compose.PendingFrameTask
import app.listeners.ListenerTask
import app.loaders.LoaderTask
import app.input.TextInputSession
import app.input.InputCommand
import app.lazy.LazyValue
import app.insets.SoftKeyboardController
import app.io.StreamUtils

/**
 * target is untyped, so a kind paired with a target of the wrong type fails with
 * ClassCastException only when run() executes.
 */
class SwitchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                // The receiver is unregistered from the holder's own context; Android throws
                // IllegalArgumentException if that receiver is not registered there.
                val holder = target as WrapperHolder
                (holder.context as Context).unregisterReceiver(holder.receiver as StartProcessingBlock)
            }

            1 -> {
                // The play-when-ready change happens only when the flag holder is enabled;
                // otherwise this task does nothing.
                val vh = target as StartProcessingBlock
                if ((vh.flag as WrapperHolder).enabled) {
                    (vh.owner as ActionCallback).host.setPlayWhenReadyState(3, false)
                }
            }

            // The player generates a fresh audio session id in the background and hands it to its
            // application thread (media3 keeps that state private; an unset id asks for a new one).
            2 -> {
                val vmh = target as ExoPlayer
                vmh.audioSessionId = C.AUDIO_SESSION_ID_UNSET
            }

            // The time bar's own stop-scrubbing task (not cancelled).
            3 -> LibraryRunnables.run(target as DefaultTimeBar, DefaultTimeBar::class.java, "stopScrubbingRunnable")

            4 -> (target as MenuDialog).update()
            5 -> (target as PlayerView).invalidate()
            6 -> {
                val ev = target as BackgroundItemBinding
                // The collector sends the player-released event before its listeners are
                // released, so listeners still receive it.
                ev.release()
            }

            7 -> {
                val act = target as Activity
                // A finishing activity is left alone. From API 28 on, the platform recreate() is
                // used directly; below that, render tries a reflective relaunch first.
                if (!act.isFinishing) {
                    val api = Build.VERSION.SDK_INT
                    if (api >= 28) {
                        ReflectionHelper.activityThreadClass
                        act.recreate()
                    } else render(act, api)
                }
            }

            8 -> {
                val mh = target as RuntimeHolder
                // The threshold is inclusive: an idleTimeMs of 299999 does nothing, while 300000
                // sets needsRefresh on the screen state and resets the counter to 0.
                if (mh.idleTimeMs >= 300000L) {
                    (mh.listener.owner as EditorScreenState).needsRefresh = true
                    mh.idleTimeMs = 0L
                }
            }

            // A codec flush finishing on the callback thread (media3's AsynchronousMediaCodecCallback,
            // package-private): it counts down pending flushes under the callback's lock and does
            // nothing after shut-down; reaching exactly zero flushes, going below zero (more
            // completions than flushes) records an IllegalStateException instead.
            9 -> LibraryRunnables.invoke(
                target as EditorAdjustHandler,
                "androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecCallback",
                "onFlushCompleted",
            )

            10 -> {
                val th = target as ObjectList
                // isPosted is cleared first so another settle step can be posted. With no drag
                // helper, or when continueSettling(true) returns false, a sheet still in state 2
                // is set to targetState; otherwise the list's own continueSettling is called with
                // targetState.
                th.isPosted = false
                val sb = th.behavior as SideSheetBehavior<*>
                val vd = SheetDragHelpers.of(sb)
                if (vd == null || !vd.continueSettling(true)) {
                    if (sb.state == 2) {
                        sb.state = th.targetState
                    }
                } else {
                    th.continueSettling(th.targetState)
                }
            }

            11 -> (target as DialogStateCollector).notifyDataSetChanged()
            12 -> (target as ZoomEngineListener).pendingCount--
            13 -> {
                val q = target as ToastEventKey
                // Every slot is set to null under q's monitor instead of clearing the list, so its
                // size stays the same, and code that also synchronizes on q never sees a
                // half-filled list.
                synchronized(q) {
                    Collections.fill(q.items, null)
                }
            }

            14 -> {
                val l = target as SurfaceOwner
                // Listeners are told to drop the output surface only when a surface exists, and
                // before it is released. The loop walks the CopyOnWriteArrayList's snapshot, so
                // listeners added or removed meanwhile don't disturb it.
                val surface = l.surface
                if (surface != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (c in l.listeners as CopyOnWriteArrayList<ActionCallback>) {
                        c.host.setOutputSurface(null)
                    }
                }
                val srcSurface = l.surfaceTexture
                srcSurface?.release()
                surface?.release()
                // Both fields are nulled after release, so running this again finds nothing to
                // release or notify.
                l.surfaceTexture = null
                l.surface = null
            }

            15 -> {
                val view = target as BeforeAfterImageSlider
                val p = (view.views.seekBar as UnSeekableSeekBar).progress
                view.updateClipForProgress(p)
            }

            // A null target makes this a no-op; otherwise the callback receives true.
            16 -> (target as ValueCallback2?)?.invoke(true)
            17 -> {
                val sm = target as SnackMessage
                sm.dismiss()
                val snackbar = sm.snackbar
                snackbar?.cancel()
            }

            18 -> PendingFrameTask.execute(target as PendingFrameTask)
            19 -> ListenerTask.dispatch(target as ListenerTask)
            20 -> LoaderTask.complete(target as LoaderTask)
            21 -> {
                val session = target as TextInputSession
                // pendingTask is cleared first so a new batch can be scheduled. If this view is
                // not focused but another text editor in the window holds focus, the queued
                // commands are dropped without touching input or keyboard.
                session.pendingTask = null
                val view = session.view
                val focused = view.isFocused
                val commands = session.commands
                if (!focused) {
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                // Replay the queued commands to find the final input and keyboard state
                val content = commands.content
                val size = commands.size
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                for (index in 0 until size) {
                    val command = content[index] as InputCommand
                    when (command.ordinal) {
                        // Ordinal 0 sets both results true and ordinal 1 sets both false,
                        // overriding anything earlier in the batch; a result left null means no
                        // command asked for it.
                        0 -> {
                            restartInput = true
                            showKeyboard = restartInput
                        }

                        1 -> {
                            restartInput = false
                            showKeyboard = restartInput
                        }

                        // Ordinals 2 and 3 set only showKeyboard, true just for ShowKeyboard, and
                        // are ignored while restartInput is false. For example, ordinal 1 followed
                        // by any ordinal 2 or 3 command leaves both results false.
                        2, 3 -> if (restartInput != false) {
                            showKeyboard = command == InputCommand.ShowKeyboard
                        }
                    }
                }
                // The batch is consumed here, before any action, so each queued command is applied
                // at most once.
                commands.clear()
                val keyboard = session.keyboard
                // A true restart happens before the keyboard is shown or hidden, a false one after
                // it, and a null one never.
                if (restartInput == true) {
                    ((keyboard.inputMethodManager as LazyValue).value as InputMethodManager).restartInput(keyboard.view as View)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((keyboard.insets as ResultHolder).controller as SoftKeyboardController).show()
                    } else {
                        ((keyboard.insets as ResultHolder).controller as SoftKeyboardController).hide()
                    }
                }
                if (restartInput == false) {
                    ((keyboard.inputMethodManager as LazyValue).value as InputMethodManager).restartInput(keyboard.view as View)
                }
            }

            22 -> {
                val editorView = target as RemoveBackgroundEditorView
                editorView.applyMode(editorView.mode)
            }
            23 -> (target as Fragment).startPostponedEnterTransition()
            24 -> (target as CoroutineWorker).let { if (it.isStopped) it.onStopped() }
            // The recycler's own remove-adapter task: it runs once per posting, keeps the
            // detached adapter for re-attaching, and clears the recycled view pool only when the
            // hosting activity has finished.
            25 -> LibraryRunnables.run(target as EpoxyRecyclerView, EpoxyRecyclerView::class.java, "removeAdapterRunnable")

            26 -> StreamUtils.closeQuietly(target as ByteArrayInputStream)
            27 -> (target as com.facebook.d_2).a()
            28 -> com.facebook.internal.p_2.g(target as com.facebook.internal.p_2)
            else -> (target as com.google.android.material.textfield.c_2).t(true)
        }
    }

    // Recreates the activity through reflection on API levels below 28, falling back to a plain recreate
    private fun render(act: Activity, api: Int) {
        ReflectionHelper.activityThreadClass
        // Only API 26 and 27 relaunch through the reflective method. Lower levels still get the
        // callbacks and posted tasks, but recreate through the platform call.
        val needsRelaunch = api == 26 || api == 27
        val relaunchMethod = ReflectionHelper.requestRelaunchMethod
        // The reflective path needs the relaunch method when relaunching, plus at least one of the
        // two stop methods; otherwise only the plain recreate at the end runs.
        if ((!needsRelaunch || relaunchMethod != null) &&
            (ReflectionHelper.performStopMethod != null || ReflectionHelper.performStopLegacyMethod != null)
        ) {
            try {
                // A null token or activity thread skips the reflective path and ends in the plain
                // recreate.
                val token = ReflectionHelper.tokenField.get(act)
                if (token != null) {
                    val activityThread = ReflectionHelper.activityThreadField.get(act)
                    if (activityThread != null) {
                        val application = act.application
                        val callbacks = ActivityCallbacks(act)
                        // The callbacks are registered before relaunching. Task 1, with the
                        // callbacks and token, is posted before the relaunch. Task 2, with the
                        // application and callbacks, is posted in finally, so it is queued even if
                        // the relaunch throws.
                        application.registerActivityLifecycleCallbacks(callbacks)
                        val handler = ReflectionHelper.mainHandler
                        handler.post(PairTask(1, callbacks, token))
                        try {
                            if (needsRelaunch) {
                                relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                            } else {
                                act.recreate()
                            }
                        } finally {
                            handler.post(PairTask(2, application, callbacks))
                        }
                        // Returning here keeps a successful reflective path from recreating the
                        // activity a second time.
                        return
                    }
                }
            } catch (e: Throwable) {
                // Falls through to the plain recreate below
            }
        }
        // Reached when a reflective method is missing, the token or thread is null, or anything in
        // the try throws, including a relaunch that failed after task 2 was queued.
        act.recreate()
    }
}
