/*
 * Runs one of many unrelated deferred actions, picked by an integer kind, with three untyped
 * values captured at construction and cast back to the types that branch expects when run()
 * executes. Branches 0, 1, 2, 4 and 5 do work of their own: rebuilding a player's period queue and
 * its ids, forwarding a load event to analytics, joining a surface to a sync group around a second
 * runnable, wrapping a gauge metric for a transport, and choosing between HTTP success and failure
 * callbacks. The two login branches catch specific login errors. Every other branch casts its
 * values and hands them to a single call.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.SurfaceView
import android.view.ViewGroup
import android.webkit.ValueCallback
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.PerfMetric
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B6_2
import com.inmobi.media.C2_2
import com.inmobi.media.Ja_2
import com.inmobi.media.N8_2
import com.inmobi.media.Of_2
import com.inmobi.media.Pa
import com.inmobi.media.T8_2
import com.inmobi.media.U0_2
import com.inmobi.media.Ub_2
import com.inmobi.media.Ve_2
import com.inmobi.media.Ye_2
import com.inmobi.media.ag
import com.inmobi.media.g7_2
import com.inmobi.media.oe_2
import com.inmobi.media.s6_2
import com.inmobi.media.se_2
import com.inmobi.media.yc_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.protos.Sdk
import org.json.JSONObject
import java.io.IOException
import app.events.BackgroundItemBinding
import app.immutable.ListBuilder
import app.immutable.ImmutableSequence
import app.source.PeriodId
import app.source.LoadEvent
import app.player.PeriodInfo
import app.queue.PeriodTracker
import app.video.SurfaceSyncHelper
import app.editor.listeners.SyncGroupFactory
import app.editor.listeners.SyncDoneCallback
import app.editor.listeners.SurfaceControlCompat
import app.graphics.TransactionFactory
import app.common.Checks
import app.perf.ProcessState
import app.metrics.MetricsTransport
import app.calls.CallHolder
import app.http.HttpCall
import app.http.HttpCallback
import app.http.HttpResponse
import app.adload.LoadResult
import app.callback.ValueCallback2
import app.callback.NoArgCallback

/**
 * kind selects the branch in run(). The three values are stored untyped, so whoever builds an
 * instance must supply the types that branch casts to; a mismatch throws ClassCastException only
 * when run() executes, not here.
 */
class ArgsRunnable(
    val first: Any?, val second: Any?, val third: Any?, val kind: Int
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                // Rebuilds the tracker's period queue as an immutable copy of the builder's list
                // before any id is touched, so the id resolution below reads the new queue.
                val holder = first as QueueUpdateTask
                val periods = (second as ListBuilder).build()
                val collector = holder.collector
                val player = collector.player
                val tracker = collector.periodTracker
                tracker.queue = ImmutableSequence.copyOf(periods)
                // On an empty list, firstId and lastId keep their previous values. Otherwise
                // periods[0] becomes firstId, while lastId comes from third rather than from the
                // list's last element.
                if (!periods.isEmpty()) {
                    tracker.firstId = periods[0] as PeriodId
                    tracker.lastId = third as PeriodId
                }
                // The current id is derived only while it is null, from the player, the new queue,
                // firstId and the tracker's period; once set, a later queue update leaves it
                // unchanged.
                if (tracker.currentId == null) {
                    tracker.currentId = PeriodTracker.resolveCurrentId(
                        player,
                        tracker.queue as ImmutableSequence,
                        tracker.firstId as PeriodId?,
                        tracker.period as PeriodInfo?
                    )
                }
                // Runs last, so the timeline update sees the new queue and ids; the player must be
                // an EditorViewModel or this cast throws.
                tracker.update((player as EditorViewModel).currentTimeline())
            }
            1 -> {
                // Forwards a load event to the parent's analytics binding. The Pair in second must
                // hold an Int and a PeriodId, which precede the event in onEvent's arguments.
                val s = (first as ViewModelHolder).parent.analytics as BackgroundItemBinding
                val data = second as Pair<*, *>
                s.onEvent(
                    (data.first as Int),
                    (data.second as PeriodId),
                    third as LoadEvent
                )
            }
            2 -> {
                val h = first as SurfaceSyncHelper
                val root = (second as SurfaceView).rootSurfaceControl
                // When the SurfaceView reports no root surface control, the whole branch is
                // skipped, so the runnable in third never runs.
                if (root != null) {
                    val group = SyncGroupFactory.create()
                    // The group is stored on the helper before the root is added, and checkState
                    // fails if add returns false; in that case neither the runnable nor the
                    // transaction runs. Otherwise the runnable in third runs, and only then is a
                    // fresh transaction applied to the root.
                    h.syncGroup = group
                    Checks.checkState(group.add(root, SyncDoneCallback(0)))
                    (third as SwitchRunnable).run()
                    SurfaceControlCompat.applyTransaction(root, TransactionFactory.create())
                }
            }
            3 -> {
                val state = third as ProcessState
                GaugeManager.a(first as GaugeManager, (second as String), state)
            }
            4 -> {
                val transport = first as MetricsTransport
                // Wraps the gauge metric in a new PerfMetric builder and hands the builder itself,
                // not a built message, to the transport together with the process state.
                val builder = PerfMetric.newBuilder()
                builder.setGaugeMetric(second as GaugeMetric)
                transport.enqueue(builder, third as ProcessState)
            }
            5 -> {
                val call = (first as CallHolder).call as HttpCall
                // Cancellation is checked when this runs, not when the response arrived: a call
                // canceled in between gets IOException("Canceled") through onFailure, and the
                // response in third is dropped.
                val canceled = call.rawCall.isCanceled()
                val callback = second as HttpCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, third as HttpResponse)
                }
            }
            6 -> {
                // Delivers the throwable in third as the failure of the holder's call, without
                // checking cancellation.
                val call = (first as CallHolder).call as HttpCall
                (second as HttpCallback).onFailure(call, third as Throwable)
            }
            7 -> {
                val h = first as CustomTabLoginMethodHandler
                val loginClientRequest = second as LoginClient.Request
                val o = third as Bundle?
                try {
                    h.m(loginClientRequest, o)
                    app.result.A(loginClientRequest, o, null)
                } catch (ex2: com.facebook.k) {
                    val h2 = h
                    h2.A(loginClientRequest, null, ex2)
                }
            }
            8 -> {
                val h = first as NativeAppLoginMethodHandler
                val loginClientRequest = second as LoginClient.Request
                val o = third as Bundle?
                try {
                    h.m(loginClientRequest, o)
                    app.result.B(loginClientRequest, o)
                } catch (ex2: com.facebook.q_2) {
                    val facebookRequestError = ex2.a
                    app.result.A(
                        loginClientRequest,
                        facebookRequestError.d,
                        facebookRequestError.a(),
                        facebookRequestError.b.toString()
                    )
                } catch (ex2: com.facebook.k) {
                    val h2 = h
                    h2.A(loginClientRequest, null, ex2.message, null)
                }
            }
            // From here on, every branch only casts first, second and third and passes them in
            // that order to one call, keeping no state of its own.
            9 -> {
                val message = third as String?
                LoadOperationState.b(
                    first as LoadOperationState,
                    second as UnityAds.UnityAdsLoadError,
                    message
                )
            }
            10 -> {
                SdkProperties.a(
                    first as IUnityAdsInitializationListener,
                    second as UnityAds.UnityAdsInitializationError,
                    third as String?
                )
            }
            11 -> {
                WebView.b(
                    first as WebView,
                    second as String,
                    third as ValueCallback<String?>
                )
            }
            12 -> {
                val callback = third as com.vungle.ads.internal.util.k
                com.vungle.ads.p_2.c(
                    first as Sdk.SDKError.b_2,
                    second as String,
                    callback
                )
            }
            13 -> {
                com.vungle.ads.internal.downloader.h_2.a(
                    first as com.vungle.ads.internal.downloader.i_2,
                    second as com.vungle.ads.internal.downloader.h_2,
                    third as com.vungle.ads.internal.downloader.g_2
                )
            }
            14 -> {
                val callback = third as com.vungle.ads.internal.downloader.a_2
                com.vungle.ads.internal.load.c_2.b.b(
                    first as com.vungle.ads.internal.load.c_2,
                    second as com.vungle.ads.internal.downloader.i_2,
                    callback
                )
            }
            15 -> {
                com.vungle.ads.internal.load.d_2.a.b(
                    first as com.vungle.ads.internal.load.d_2,
                    second as LoadResult,
                    third as com.vungle.ads.internal.network.f_2
                )
            }
            16 -> {
                com.vungle.ads.internal.ui.d_2.d(
                    first as com.vungle.ads.internal.ui.d_2,
                    second as android.webkit.WebView,
                    third as String
                )
            }
            17 -> {
                com.vungle.ads.internal.ui.d_2.c(
                    first as com.vungle.ads.internal.ui.d_2,
                    second as Handler,
                    third as android.webkit.WebView
                )
            }
            18 -> {
                val view = first as yc_2
                val error = second as B6_2
                val callback = third as String
                B6_2.a(view, error, callback)
            }
            19 -> {
                C2_2.a(first as C2_2, second as ViewGroup, third as ag)
            }
            20 -> {
                val event = first as N8_2
                val view = second as T8_2
                N8_2.a(event, view, third as ViewGroup)
            }
            21 -> {
                Of_2.a(first as AdConfig.WebAssetCacheConfig, second as Of_2, third as Context)
            }
            22 -> {
                Pa.a(first as ValueCallback2, second as Pa, third as Ja_2)
            }
            23 -> {
                val event = first as U0_2
                val callback = second as NoArgCallback
                U0_2.a(event, callback, third as ValueCallback2)
            }
            24 -> {
                Ub_2.a(first as Ub_2, second as g7_2, third as JSONObject)
            }
            25 -> {
                Ve_2.a(
                    first as U0_2,
                    second as Ve_2,
                    third as InMobiAdRequestStatus
                )
            }
            26 -> {
                Ye_2.b(first as InMobiUnifiedIdInterface, second as JSONObject?, third as Error?)
            }
            27 -> {
                oe_2.c(first as String, second as Map<*, *>, third as se_2)
            }
            else -> {
                val error = first as s6_2
                val msg = second as yc_2
                val callback = third as Context
                s6_2.a(error, msg, callback)
            }
        }
    }
}
