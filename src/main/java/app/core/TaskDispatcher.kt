/*
 * A Runnable that carries a kind number and an untyped target and payload, and on run() casts both
 * to the types that kind expects and performs one action. The actions include applying a playback
 * info update to a player, delivering a player message, forwarding media metrics events to a
 * playback session, swapping a video surface, running tasks on serial executors, showing a
 * date-format error and handing values to static helpers. Any kind not listed falls to the last
 * branch. If the target or payload does not have the type a kind expects, run() fails with
 * ClassCastException.
 */
package app.core

import analytics.IndexedEvent
import analytics.MediaMetricsListener
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import androidx.media3.ui.PlayerView
import audio.AudioEventRunnable
import audio.AudioRenderer
import audio.AudioTrackConfig
import callbacks.Registration
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputLayout
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import common.ObjectPair
import crashshield.CrashShield
import events.EventReporter
import executor.SerialExecutor
import extractor.ExtractedData
import fonts.FontCallback
import functions.Callback
import media.Period
import media.Timeline
import media.VideoSize
import messages.MessageHandler
import overlay.LoadingOverlay
import sink.SinkListener
import source.MediaPeriodId
import source.SourceListener
import surface.SurfaceTextureHolder
import tasks.TaskQueue
import util.Consumer
import util.Diagnostics
import util.PlatformInfo
import video.VideoFrameProcessor
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Runs one of several deferred callbacks, selected by [kind]. */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val player = target as PlayerImpl
                val update = payload as PlaybackInfoUpdate
                // Subtracts the acknowledgements this update carries; the timeline and
                // discontinuity work runs only when the count reaches zero. For example, 3 pending
                // minus 2 acks leaves 1, so this update only records its discontinuity flag and
                // reason.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                // The reason and flag survive updates that arrive while acks are still pending, so
                // the last reason recorded is the one reported once the count reaches zero.
                if (update.hasPositionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (pendingAcks == 0) {
                    val newTimeline = (update.playbackInfo as PlaybackInfo).timeline
                    // Moving from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // Each child timeline replaces the timeline of the snapshot at the same
                        // index; checkState requires both lists to have the same length.
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        Diagnostics.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        for (index in timelines.indices) {
                            (player.mediaSourceHolderSnapshots[index] as MediaSourceHolderSnapshot).timeline =
                                timelines[index] as Timeline
                        }
                    }
                    var positionDiscontinuity = true
                    val discontinuityPositionUs: Long
                    if (player.pendingDiscontinuity) {
                        // The same period and a requested position equal to the stored
                        // discontinuity start mean the position has not moved, so no discontinuity
                        // is reported.
                        if ((update.playbackInfo as PlaybackInfo).periodId == player.playbackInfo.periodId &&
                            (update.playbackInfo as PlaybackInfo).requestedContentPositionUs ==
                            player.playbackInfo.discontinuityStartPositionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a content period the requested position is relative to the
                            // period, so the period's offset in its window is added: a request of
                            // 2,000,000 us with the period starting 500,000 us into the window
                            // gives 2,500,000 us. Ad periods or an empty timeline use the
                            // requested position unchanged.
                            if (!newTimeline.isEmpty() && !(update.playbackInfo as PlaybackInfo).periodId.isAd()) {
                                val newInfo = update.playbackInfo as PlaybackInfo
                                val periodId: MediaPeriodId = newInfo.periodId
                                val requestedPositionUs = newInfo.requestedContentPositionUs
                                val periodUid = periodId.periodUid
                                val period: Period = player.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = (update.playbackInfo as PlaybackInfo).requestedContentPositionUs
                            }
                        } else {
                            // This value, one above Long.MIN_VALUE, is the position passed
                            // whenever no discontinuity is reported.
                            discontinuityPositionUs = -9223372036854775807L
                        }
                    } else {
                        positionDiscontinuity = false
                        discontinuityPositionUs = -9223372036854775807L
                    }
                    // Cleared once consumed, so the next update starts without a pending
                    // discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo as PlaybackInfo,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }

            1 -> {
                val message = payload as PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        // markAsProcessed runs in finally, so the message is marked even when
                        // handleMessage throws; a PlayerException is logged and rethrown wrapped
                        // in a RuntimeException.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    Diagnostics.logError("Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            2 -> {
                PlayerView.a(target as PlayerView?, payload as Bitmap?)
            }

            // Kinds 3 to 7 each forward their event to the listener's playbackSession method for
            // that event type.
            3 -> {
                val event = payload as TrackChangeEvent
                (target as MediaMetricsListener).playbackSession.reportTrackChangeEvent(event)
            }

            4 -> {
                val event = payload as NetworkEvent
                (target as MediaMetricsListener).playbackSession.reportNetworkEvent(event)
            }

            5 -> {
                val event = payload as PlaybackErrorEvent
                (target as MediaMetricsListener).playbackSession.reportPlaybackErrorEvent(event)
            }

            6 -> {
                val metrics = payload as PlaybackMetrics
                (target as MediaMetricsListener).playbackSession.reportPlaybackMetrics(metrics)
            }

            7 -> {
                val event = payload as PlaybackStateEvent
                (target as MediaMetricsListener).playbackSession.reportPlaybackStateEvent(event)
            }

            8 -> {
                val holder = target as ObjectPair
                val counters = payload as Counters
                synchronized(counters) {}
                val listener = holder.second as ComponentListener
                val description = PlatformInfo.description
                val collector = listener.player.analyticsCollector
                // The event time comes from the period tracker's reading period and is sent with
                // event 1013.
                collector.sendEvent(
                    collector.generateEventTime(collector.periodTracker.readingPeriod as MediaPeriodId),
                    1013,
                    IndexedEvent(5)
                )
            }

            9 -> {
                val config = payload as AudioTrackConfig
                val dispatcher = ((target as SinkListener).renderer as AudioRenderer).eventDispatcher
                // The audio event is posted to the dispatcher's handler and so runs on that
                // handler's thread; when there is no handler, the config is dropped.
                val handler = dispatcher.first as Handler?
                if (handler != null) {
                    handler.post(AudioEventRunnable(dispatcher, config, 9))
                }
            }

            10 -> {
                val typeface = payload as Typeface
                (target as FontCallback).onFontRetrieved(typeface)
            }

            11 -> {
                (target as Consumer).accept(payload)
            }

            12 -> {
                (target as SourceListener).onData(payload as ExtractedData)
            }

            13 -> {
                ((target as ObjectPair).second as VideoFrameProcessor).listener.onVideoSizeChanged(payload as VideoSize)
            }

            14 -> {
                val registration = target as Registration
                val description = PlatformInfo.description
                val player = (registration.listener as ComponentListener).player
                val videoSize = payload as VideoSize
                // The size is stored on the player first, then event 25 carrying it is queued on
                // the player's listener set.
                player.videoSize = videoSize
                val event = VideoSizeEvent(videoSize)
                player.listeners.queueEvent(25, event)
            }

            15 -> {
                val registration = target as Registration
                val counters = payload as Counters
                synchronized(counters) {}
                val listener = registration.listener as ComponentListener
                val description = PlatformInfo.description
                val collector = listener.player.analyticsCollector
                val eventTime = collector.generateEventTime(collector.periodTracker.readingPeriod as MediaPeriodId)
                // Unlike kind 8, the counters object goes into the event, and the same event time
                // is passed both to sendEvent and to EventListenerCall.
                collector.sendEvent(eventTime, 1020, EventListenerCall(eventTime, counters, 8))
            }

            16 -> {
                val holder = target as SurfaceTextureHolder
                // The old texture and surface are read before the holder is overwritten and
                // released only after every listener has been switched to the new Surface; on the
                // first call they are null and nothing is released.
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val surfaceTexture = payload as SurfaceTexture
                val surface = Surface(surfaceTexture)
                holder.surfaceTexture = surfaceTexture
                holder.surface = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not disturb it.
                for (listener in holder.listeners as CopyOnWriteArrayList<ComponentListener>) {
                    listener.player.setVideoOutput(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }

            17 -> {
                (target as LoadingOverlay).view.setVisibility(8)
                val callback = payload as Callback?
                callback?.invoke(false)
            }

            18 -> {
                Store.a(target as Int?, payload as String?)
            }

            19 -> {
                // Kinds 19 and 22 do the same work with target and payload swapped: run the task,
                // then call scheduleNext in finally so the executor moves on even if the task
                // throws.
                val command = target as Runnable
                val executor = payload as SerialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            20 -> {
                val params = payload as HashMap<*, *>?
                EventReporter.sendParams(target as EventReporter?, params)
            }

            21 -> {
                val message = payload as String?
                MessageHandler.onMessage(target as MessageHandler?, message)
            }

            22 -> {
                val runnable = payload as Runnable
                val executor = target as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            23 -> {
                val queue = target as TaskQueue
                val runnable = payload as Runnable
                // The runnable is queued before drain runs, so it is handled along with any work
                // already waiting in the deque.
                if (!(queue.pending as ArrayDeque<Runnable>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.drain()
            }

            24 -> {
                val logger = target as com.facebook.login.t_2
                val bundle = payload as Bundle
                // Logging is skipped while CrashShield reports the class as crashing, and any
                // throwable from logging is handed to CrashShield instead of propagating.
                if (!CrashShield.isObjectCrashing(com.facebook.login.t_2::class.java)) {
                    try {
                        logger.b.k(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(com.facebook.login.t_2::class.java, e)
                    }
                }
            }

            25 -> {
                val watcher = target as com.google.android.material.datepicker.h_2
                val layout: TextInputLayout = watcher.a
                val context = layout.context
                // Builds a three-line error: the invalid-format title, the expected pattern, and
                // an example date formatted by the watcher's formatter.
                val title = context.getString(MaterialR.string.mtrl_picker_invalid_format)
                val useFormat = String.format(
                    context.getString(MaterialR.string.mtrl_picker_invalid_format_use),
                    (payload as String).replace(' ', '\u00a0')
                )
                val exampleTemplate = context.getString(MaterialR.string.mtrl_picker_invalid_format_example)
                val date = Date(com.google.android.material.datepicker.F_2.f().timeInMillis)
                val example = watcher.b.format(date).replace(' ', '\u00a0')
                layout.error = title + "\n" + useFormat + "\n" + String.format(exampleTemplate, example)
                watcher.a()
            }

            26 -> {
                UnityAdsImplementation.a(target as IUnityAdsLoadListener?, payload as String?)
            }

            27 -> {
                val signals = payload as BiddingSignals?
                BiddingBaseManager.a(target as BiddingBaseManager?, signals)
            }

            28 -> {
                BiddingBaseManager.b(target as BiddingBaseManager?, payload as String?)
            }

            else -> {
                // Every kind not matched above, including negative values and values above 28,
                // reaches this branch.
                ShowOperationState.b(target as ShowOperationState?, payload as String?)
            }
        }
    }
}
