/*
 * Adapts one stored target to many listener and callback interfaces at once. Each override casts
 * target to the type its interface needs, and type picks the branch in f, invoke and
 * onActivityResult. The creator must therefore pair each instance with the right target and code,
 * because a mismatch surfaces as a ClassCastException only when the callback fires. Secondary
 * constructors accept extra arguments but keep only target and type. Fields are read-only, so an
 * instance behaves the same on every call.
 */
package app.core

import analytics.EventListener
import analytics.EventTime
import analytics.SessionStats
import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.a
import androidx.media3.common.text.Cue
import app.editor.callbacks.LayerEditorCallback
import app.rating.ServiceSelector
import app.remove.compose.SwitchLambda
import app.ui.HomePageController
import base.IconTab
import callbacks.ViewInsetsCallback
import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider
import collect.FixedList
import collect.ItemList
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.jA.gHDeP
import common.Callback
import compat.ContentWrapper
import crash.CrashReport
import cues.CueSet
import extractor.StreamMetadata
import extractor.TimeConverter
import feedback.Feedback
import home.ServiceHolder
import home.ServiceModel
import input.ContentInfo
import media.MediaState
import media.MetadataInfo
import media.PlaybackSettings
import media.PlayerListener
import media.TrackList
import media.TrackSet
import Te.PickerOption
import permissions.PermissionUpdateHandler
import premium.PremiumResultHandler
import results.ResultCallback
import selection.SelectionSettings
import selection.TrackChoice
import selection.TrackFactory
import sessions.SessionEvent
import sessions.SessionEvents
import signals.CancelListener
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import text.TextCharsets
import tracking.AnalyticsHolder
import transport.PayloadTransformer
import util.ListenerEvent
import util.Ranges
import views.ContentBuilder
import views.ContentBuilderCompat
import views.InsetsListener
import views.ReauthAndSyncContinuation
import views.ViewSupport

class WrappedCallback(
    val target: Any?,
    val type: Int,
) : ListenerEvent, ScoreProvider, ResultCallback, PayloadTransformer, TrackFactory,
    OnSuccessListener<Any?>, com.airbnb.epoxy.B_2, androidx.fragment.app.j0_2, TimeConverter, InsetsListener,
    com.airbnb.epoxy.V_2, CancelListener, Callback, com.facebook.internal.q_2 {

    constructor(eventTime: EventTime?, target: Any?, type: Int) : this(target, type)

    /**
     * timestamp is dropped as well, and type is fixed at 9, which invoke handles in its fallback
     * branch.
     */
    constructor(eventTime: EventTime?, target: Any?, timestamp: Long) : this(target, 9)

    /**
     * Converts microseconds to a sample index, multiplying before dividing so small times keep
     * precision. For example, 500000 us at 44100 Hz gives 22050, which is then kept between 0 and
     * totalSamples - 1.
     */
    override fun convert(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        return Ranges.constrain(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun apply(value: Any?): Any? {
        val event = value as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        val bytes = encoded.toByteArray(TextCharsets.DEFAULT)
        return bytes
    }

    override fun b(position: Int, spanCount: Int, itemCount: Int): Int {
        return CollectionEpoxyController.spanSizeOverride(target as CollectionEpoxyController, position, spanCount, itemCount)
    }

    /**
     * Builds one TrackChoice per track index with the same settings. supports must hold at least
     * trackSet.length entries, or the indexing throws.
     */
    override fun createTracks(groupIndex: Int, trackSet: TrackSet, supports: IntArray): FixedList {
        val builder = ItemList.builder()
        for (index in 0 until trackSet.length) {
            val support = supports[index]
            val settings = target as SelectionSettings
            builder.add(TrackChoice(groupIndex, trackSet, index, settings, support))
        }
        return builder.build()
    }

    /**
     * Scores 1 only when the codec MIME type equals the format's sample type or its alternative
     * type and the codec also supports the format functionally; otherwise it scores 0.
     */
    override fun getScore(value: Any?): Int {
        val codecInfo = value as CodecInfo
        val format = target as androidx.media3.common.b_2
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        return if ((mimeType != sampleMimeType && mimeType != CodecUtil.alternativeMimeType(format)) ||
            !codecInfo.isFormatFunctionallySupported(format)
        ) 0 else 1
    }

    /**
     * Runs only when enabled is true. The report is passed on only when both reason and details
     * are present, and any exception while reading it is swallowed.
     */
    override fun e(enabled: Boolean) {
        val fileName = target as String?
        if (enabled) {
            try {
                val report = CrashReport(fileName)
                if (report.reason != null && report.details != null) {
                    com.facebook.internal.L_2.w0(report.fileName, report.toString())
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Type 19 acts only on the update_permission key and uses the stored int as an index into
     * PickerOption.entries; -1 means absent, and an index out of range throws. Type 23 and every
     * other type read a boolean that defaults to false.
     */
    override fun f(bundle: Bundle, requestKey: String?) {
        when (type) {
            19 -> {
                if (requestKey == "update_permission") {
                    val permission = bundle.getInt(gHDeP.AhiGu, -1)
                    if (permission != -1) {
                        val option = PickerOption.entries[permission]
                        (target as PermissionUpdateHandler).invoke(option)
                    }
                }
            }
            23 -> {
                val seeAllPlan = bundle.getBoolean("bundle_see_all_plan", false)
                (target as LayerEditorCallback).invoke(seeAllPlan)
            }
            else -> {
                val premiumResult = bundle.getBoolean("bundle_premium_result", false)
                (target as PremiumResultHandler).invoke(premiumResult)
            }
        }
    }

    /**
     * The selection callback runs only if one is set. Afterwards the service name is wrapped in a
     * bundle and sent with the SELECTOR_CLICK_SERVICE event.
     */
    override fun g(model: com.airbnb.epoxy.C_2?, item: Any?, view: View?, position: Int) {
        val serviceModel = model as ServiceModel
        val holder = item as ServiceHolder
        val serviceItem = serviceModel.serviceItem()
        val selector = target as ServiceSelector
        Feedback.update(false)
        val callback = selector.onServiceSelected
        if (callback != null) {
            callback.invoke(serviceItem.service)
        }
        val pairs = arrayOf(IconTab("service_name", serviceModel.serviceItem().service))
        val bundle = com.bumptech.glide.c_2.j(*pairs)
        AnalyticsHolder.analytics().a.zzy("SELECTOR_CLICK_SERVICE", bundle)
    }

    /**
     * With API 25 or higher and flag bit 1 set, permission is requested first, and a failure
     * returns false at once. The options are copied into a new Bundle, so the caller's bundle is
     * never changed when the content info is added.
     */
    fun onCommitContent(contentWrapper: ContentWrapper, flags: Int, opts: Bundle?): Boolean {
        var keyBoardOpts = opts
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            try {
                (contentWrapper.wrapped as ContentInfo).requestPermission()
            } catch (e: Exception) {
                return result
            }

            // Build the supplementary bundle to send to the underlying implementations.
            val customInfo = (contentWrapper.wrapped as ContentInfo).unwrap() as Parcelable?
            keyBoardOpts = if (opts == null) Bundle() else Bundle(opts)
            keyBoardOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", customInfo)
        }

        val description = (contentWrapper.wrapped as ContentInfo).getDescription()
        val b = contentWrapper.wrapped as ContentInfo
        val binderClipData = ClipData(description, ClipData.Item(b.contentUri()))

        // API 31 and above use TypedWrapper; older versions fill ContentBuilderCompat by hand with
        // the same clip and source 2.
        val binderBuilder: ContentBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            app.wrapper.TypedWrapper(binderClipData, 2)
        } else {
            val binderBuilderCompat = ContentBuilderCompat()
            binderBuilderCompat.clip = binderClipData
            binderBuilderCompat.source = 2
            binderBuilderCompat
        }

        binderBuilder.setLinkUri(b.linkUri())
        binderBuilder.setExtras(keyBoardOpts)
        val payload = binderBuilder.build()
        // Returns true only when performReceiveContent gives back null.
        if (ViewSupport.performReceiveContent(target as androidx.appcompat.widget.w_2, payload) == null) {
            result = true
        }

        return result
    }

    /**
     * Types 0 to 5 forward target to the matching PlayerListener method, and type 7 stores the
     * media state. Any other type, including 6 and 9, only casts listener to EventListener, which
     * throws if it is something else.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            0 -> (listener as PlayerListener).onMediaMetadataChanged(target as MetadataInfo)
            1 -> (listener as PlayerListener).onTracksChanged(target as TrackList)
            2 -> (listener as PlayerListener).onCues(target as CueSet)
            3 -> (listener as PlayerListener).onMediaMetadataChanged((target as androidx.media3.common.Player).mediaMetadata)
            4 -> (listener as PlayerListener).onPlaybackParametersChanged(target as PlaybackSettings)
            5 -> (listener as PlayerListener).onCues(target as List<Cue>)
            7 -> (listener as SessionStats).mediaState = target as MediaState?
            8 -> {
                val stats = listener as SessionStats
                val droppedFrames = stats.droppedFrames
                val counters = target as FrameCounters
                // Counts accumulate across calls: 3 dropped frames plus 2 from counters leave 5.
                stats.droppedFrames = droppedFrames + counters.droppedFrames
                stats.renderedFrames += counters.renderedFrames
            }
            else -> {
                listener as EventListener
            }
        }
    }

    /**
     * The insets count as consumed when the callback returns true; otherwise they pass through
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: ReauthAndSyncContinuation?): ReauthAndSyncContinuation? {
        if ((target as ViewInsetsCallback).invoke(view, insets) as Boolean) {
            return ReauthAndSyncContinuation.CONSUMED
        } else {
            return insets
        }
    }

    /**
     * Results other than RESULT_OK are ignored. For type 12, the source extra chooses between
     * switching the view model to mode 2 and clicking the enhance button. Other types open the
     * deep link of the returned use-case item when both the intent and the item are present.
     */
    override fun onActivityResult(result: Any?) {
        val receiver = target
        val activityResult = result as ActivityResult
        when (type) {
            12 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    val source = data?.getStringExtra("source")
                    val binding = receiver as EnhanceImageActivity
                    if (source == "image_enhance_more_face_detected") {
                        binding.viewModel.updateMode(2, true)
                    } else {
                        binding.binding.enhanceButton.performClick()
                    }
                }
            }
            else -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        val useCaseItem = data.getParcelableExtra<HomeServiceUseCaseItem>("KEY_SERVICE_USE_CASE_ID")
                        if (useCaseItem != null) {
                            val deepLink = useCaseItem.deepLink
                            (receiver as HomePageController).openDeepLink(deepLink)
                        }
                    }
                }
            }
        }
    }

    override fun onCancel() {
        (target as androidx.fragment.app.z0_2).a()
    }

    /**
     * The success value goes to the SwitchLambda target as it is.
     */
    override fun onSuccess(o: Any?) {
        val flags = LoginActivity.NO_FLAGS
        (target as SwitchLambda).invoke(o)
    }
}
