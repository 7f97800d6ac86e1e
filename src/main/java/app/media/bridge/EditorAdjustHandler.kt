/*
 * Lets one object, kept in delegate, answer many callback interfaces: each method casts delegate
 * to the type it needs and then forwards to it or acts on it. A method therefore works only when
 * delegate was built with that type, and several methods are no-ops or return fixed values. The
 * track-label methods need a Resources delegate and build their text by joining pieces through one
 * format string. The extension cache methods share a two-level concurrent map, keyed first by
 * descriptor and then by a cache key. writeSampleFlags writes its bytes and floats into a Parcel
 * delegate.
 */
package app.media.bridge

import adcache.AdCache

import ads.AdLoadCallback
import ads.AdPlacement

import adtasks.AdLoadTask

import adunits.LoadedAd

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.webkit.WebView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.common.Format

import audio.AudioEventTask
import audio.AudioTrackRenderer

import bindings.ImagePreviewBinding

import bitmapcache.BitmapCache
import bitmapcache.CachedBitmap
import bitmapcache.WeakBitmapCache

import boundary.BoundaryCasts

import coil.memory.MemoryCache

import com.facebook.internal.L_2

import combiners.ArrayCombiner

import converters.ResponseConverter

import crypto.CryptoSettings

import descriptors.Descriptor

import drm.DrmEventDispatcher
import drm.DrmSessionError

import editmodes.EditMode

import events.AudioEventDispatcher

import factories.PeerFactory

import fragments.DialogCallback
import fragments.FragmentHolder
import fragments.SupportFragmentHolder

import functions.ValueFunction

import http.HttpBody

import imageload.ImageLoadFailure
import imageload.ImageLoadListener
import imageload.ImageLoadRequest
import imageload.ImageLoadSuccess

import insets.InsetsImpl
import insets.InsetsListener
import insets.InsetsSnapshot
import insets.ViewInsetsRegistry

import java.lang.reflect.InvocationHandler
import java.util.Locale
import java.util.Objects
import java.util.Optional
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

import labels.Labeled

import layoutparams.ChildLayoutParams

import media.MediaConstants
import media.MimeTypeUtils

import mediautil.MediaLog
import mediautil.MediaUtil

import menus.LayerMenu

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException

import ports.PortWrapper

import providers.ValueProvider

import schemacache.CacheKey
import schemacache.CacheKeys

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentListener

import units.UnitPacking
import units.UnitTypes

import webmessage.MessageListener
import webmessage.WebMessageData

// Shared implementation of many small callbacks; [delegate] holds the object each one works on
// and [kind] selects the behavior where several share one method.
class EditorAdjustHandler(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    WebMessageListenerBoundaryInterface, InsetsListener, LevelListenerAlias, ValueFunction, DialogCallback,
    ImageLoadListener, BitmapCache, AdLoadCallback, ResponseConverter, Labeled, AdjustmentListener {
    /**
     * Leaves delegate null, so any method that casts it throws until delegate, a var, is given a
     * value.
     */
    constructor(kind: Int) : this(null, kind)
    /**
     * Takes a Resources delegate with kind 4, the form that getTrackLabel, getLanguageLabel,
     * getRoleFlagsLabel and joinNonEmpty cast to.
     */
    constructor(resources: Resources) : this(resources, 4)
    /**
     * Starts with an empty outer map of initial capacity 1 and kind 21, the map that
     * getCachedExtension and getOrPutExtension cast delegate to.
     */
    constructor() : this(ConcurrentHashMap<Any, Any>(1), 21)

    /**
     * Sends the new adjustment list to the layer chosen in the menu, in ADJUST mode, through the
     * LayerEditorActivity held in delegate. Every other optional argument is passed as null, and
     * 830 is passed as given.
     */
    @JvmName("openAdjustEditor")
    fun openAdjustEditor(menu: LayerMenu, newAdjusts: List<*>) {
        val layerId: Int = menu.getLayerId()
        val mode: EditMode = EditMode.ADJUST
        LayerEditorActivity.updateLayer(
            delegate as LayerEditorActivity, layerId, null, null, null, null, null, newAdjusts, mode, null, null, 830
        )
    }

    /**
     * Reads one string resource through the EnhanceImageActivity held in delegate.
     */
    override fun getLabel(): String {
        val label: String = (delegate as EnhanceImageActivity).getString(2132017512)
        return label
    }

    fun getCount(): Int = 1

    override fun onLevelChanged(level: Int) {}

    /**
     * Wraps the single input in a one-element array, so the combiner's function always receives an
     * array, even for one argument.
     */
    override fun apply(input: Any?): Any? {
        return (delegate as ArrayCombiner).function.apply(arrayOf<Any?>(input))
    }

    /**
     * Every lookup misses and returns null, but set still stores into the weak cache, so stored
     * bitmaps are never returned through this object.
     */
    override fun get(key: MemoryCache.Key): CachedBitmap? {
        return null
    }

    /**
     * Wraps the delegate converter's result in an Optional, so a null result comes back as an
     * empty Optional rather than null.
     */
    override fun convert(value: Any?): Any? {
        val body: HttpBody = value as HttpBody
        val converter: ResponseConverter = delegate as ResponseConverter
        return Optional.ofNullable(converter.convert(body))
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>) {
        // Passes the value L_2.B computes for the bitmap to the weak cache, together with the key
        // and extras.
        val length = L_2.B(bitmap)
        val cache: WeakBitmapCache = delegate as WeakBitmapCache
        cache.set(key, bitmap, extras, length)
    }

    /**
     * Builds a display name for the language in the display locale and capitalizes its first code
     * point, so "en" shown in an English locale gives "English". It then joins that name with the
     * role-flag text. If both are empty, it falls back to format.label, or to "" when there is no
     * label.
     */
    fun getLanguageLabel(format: Format): String {
        var displayLanguage: String
        val language: String? = format.language
        // Treats the tag "und" the same as a missing or empty language, so no display name is
        // looked up.
        val noLanguage: Boolean = TextUtils.isEmpty(language) || "und" == language
        if (noLanguage) {
            displayLanguage = ""
        } else {
            val forLanguageTag: Locale = Locale.forLanguageTag(language)
            val deviceInfo = MediaUtil.DEVICE_INFO
            val displayLocale: Locale = Locale.getDefault(Locale.Category.DISPLAY)
            displayLanguage = forLanguageTag.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayLanguage)) {
                try {
                    // Capitalize the first code point of the display name
                    val offsetByOneCodePoint: Int = displayLanguage.offsetByCodePoints(0, 1)
                    // Cuts at one code point rather than one char, so a first letter stored as a
                    // surrogate pair is uppercased whole. If the offset throws, the name is kept
                    // as it is.
                    displayLanguage = displayLanguage.substring(0, offsetByOneCodePoint).uppercase(displayLocale) +
                        displayLanguage.substring(offsetByOneCodePoint)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayLanguage = ""
            }
        }
        val languageLabel: String = joinNonEmpty(displayLanguage, getRoleFlagsLabel(format))
        if (TextUtils.isEmpty(languageLabel)) {
            val label = format.label
            return if (label.isNullOrEmpty()) "" else label
        }
        return languageLabel
    }

    /**
     * Checks the role-flag bits 2, 4 and 8, then the mask 0x440, in that order. Each match appends
     * one string resource through joinNonEmpty. For example, roleFlags 6 matches bits 2 and 4 and
     * gives the first two strings joined, while roleFlags 0 gives "".
     */
    fun getRoleFlagsLabel(format: Format): String {
        var roleFlagLabel = ""
        val resources: Resources = (delegate as Resources)
        if ((format.roleFlags and 2) != 0) {
            roleFlagLabel = resources.getString(2132017859)
        }
        if ((format.roleFlags and 4) != 0) {
            roleFlagLabel = joinNonEmpty(roleFlagLabel, resources.getString(2132017862))
        }
        if ((format.roleFlags and 8) != 0) {
            roleFlagLabel = joinNonEmpty(roleFlagLabel, resources.getString(2132017861))
        }
        // The mask covers two bits, but setting either or both adds the last string only once.
        return if ((format.roleFlags and 0x440) != 0) {
            joinNonEmpty(roleFlagLabel, resources.getString(2132017860))
        } else roleFlagLabel
    }

    override fun onStart(request: ImageLoadRequest) {}

    /**
     * Hides the progress view on success. onError does the same, so the loading indicator hides
     * whatever the outcome.
     */
    override fun onSuccess(request: ImageLoadRequest, result: ImageLoadSuccess?) {
        val binding: ImagePreviewBinding = delegate as ImagePreviewBinding
        binding.loadingLayout.progress.setVisibility(View.GONE)
    }

    /**
     * Returns null when the descriptor has no inner map, or when that inner map has no DEFAULT
     * entry.
     */
    fun getCachedExtension(descriptor: Descriptor): Any? {
        val key: CacheKey = CacheKeys.DEFAULT
        val descriptorCache = (delegate as ConcurrentHashMap<Any, Any>).get(descriptor) as Map<Any, Any?>?
        return descriptorCache?.get(key)
    }

    fun getSessionInfo(): CryptoSettings? {
        return null
    }

    fun getBinding(): DrmSessionError {
        return delegate as DrmSessionError
    }

    /**
     * Does nothing but return the insets when they equal the ones stored in n. Otherwise it stores
     * them, sets o when the top inset is above 0, and turns off drawing only when o is false and
     * there is no background. In either case the insets are returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val coordinator: CoordinatorLayout = delegate as CoordinatorLayout
        if (!Objects.equals(coordinator.n, insets)) {
            coordinator.n = insets
            val top: Int = insets.getTopInset()
            val drawBackground: Boolean = top > 0
            coordinator.o = drawBackground
            coordinator.setWillNotDraw(!drawBackground && coordinator.getBackground() == null)
            val impl: InsetsImpl = insets.impl
            if (!impl.isConsumed()) {
                val childCount: Int = coordinator.getChildCount()
                for (i in 0 until childCount) {
                    val child: View = coordinator.getChildAt(i)
                    val registry: WeakHashMap<*, *> = ViewInsetsRegistry.views
                    if (child.getFitsSystemWindows() &&
                        (child.getLayoutParams() as ChildLayoutParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            // Requests layout only in the changed branch, so repeated identical insets cause no
            // relayout.
            coordinator.requestLayout()
        }
        return insets
    }

    /**
     * Stores the ad the task loaded in the cache's ads map, keyed by the id of the task's
     * placement.
     */
    override fun onAdLoaded() {
        val task: AdLoadTask = delegate as AdLoadTask
        (task.cache as AdCache).ads.put((task.placement as AdPlacement).id, task.ad as LoadedAd)
    }

    fun isAvailable(name: String): Boolean {
        return false
    }

    fun onPlaybackState(dispatcher: DrmEventDispatcher?) {}

    /**
     * A null dialog is ignored.
     */
    override fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }

    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler,
    ) {
        // Converts the raw boundary handler into the typed web-message interface before its ports
        // or payload can be read.
        val webMessage: WebMessageBoundaryInterface =
            BoundaryCasts.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports: Array<InvocationHandler> = webMessage.getPorts()
        val portWrappers: Array<PortWrapper?> = arrayOfNulls<PortWrapper>(ports.size)
        // Wraps each port in a PortWrapper built with 9 and keeps them in the same order, so
        // indexes match the sender's port array.
        for (i in ports.indices) {
            val portHandler: InvocationHandler = ports[i]
            val port = PortWrapper(9)
            port.target = BoundaryCasts.castTo(WebMessagePortBoundaryInterface::class.java, portHandler)
                as WebMessagePortBoundaryInterface
            portWrappers[i] = port
        }
        // When array-buffer messages are supported, the payload type picks the reader: 0 reads a
        // string and 1 reads an array buffer. Any other type yields null, and the listener is not
        // called. Without that support, the message is read as string data.
        val messageData: WebMessageData? = if (WebFeatures.ARRAY_BUFFER_MESSAGES.isSupported()) {
            val payload: WebMessagePayloadBoundaryInterface = BoundaryCasts.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.getMessagePayload()
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.getType()
            if (type == 0) {
                WebMessageData(payload.getAsString(), portWrappers)
            } else if (type == 1) {
                WebMessageData(payload.getAsArrayBuffer(), portWrappers)
            } else {
                null
            }
        } else {
            WebMessageData(webMessage.getData(), portWrappers)
        }
        if (messageData != null) {
            val jsInterface: IsomorphicObjectBoundaryInterface =
                BoundaryCasts.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy)
                    as JsReplyProxyBoundaryInterface
            // Gets the reply proxy's peer through getOrCreatePeer, passing a PeerFactory built
            // with 4, so the listener receives a JsReplyProxy rather than the raw boundary
            // handler.
            val replyProxyPeer: JsReplyProxy = jsInterface.getOrCreatePeer(PeerFactory(jsInterface, 4)) as JsReplyProxy
            (delegate as MessageListener).onPostMessage(
                view,
                messageData,
                sourceOrigin,
                isMainFrame,
                replyProxyPeer,
            )
        }
    }

    /**
     * Returns a cached value without calling compute. Otherwise it calls compute, creates the
     * descriptor's inner map with capacity 1 on first use, and stores the result under DEFAULT.
     */
    fun getOrPutExtension(descriptor: Descriptor, compute: ValueProvider): Any? {
        val key: CacheKey = CacheKeys.DEFAULT
        val cached: Any? = getCachedExtension(descriptor)
        if (cached != null) {
            return cached
        }
        val value: Any? = compute.invoke()
        val cache: ConcurrentHashMap<Any, Any> = delegate as ConcurrentHashMap<Any, Any>
        var descriptorCache: Any? = cache.get(descriptor)
        if (descriptorCache == null) {
            descriptorCache = ConcurrentHashMap<Any, Any>(1)
            cache.put(descriptor, descriptorCache)
        }
        (descriptorCache as MutableMap<Any, Any?>).put(key, value)
        return value
    }

    override fun onError(request: ImageLoadRequest, result: ImageLoadFailure) {
        val binding: ImagePreviewBinding = delegate as ImagePreviewBinding
        binding.loadingLayout.progress.setVisibility(View.GONE)
    }

    /**
     * Always returns the same MediaConstants UUID.
     */
    fun getSchemeUuid(): UUID {
        return MediaConstants.EMPTY_UUID
    }

    /**
     * Picks a track type and then assembles a label. Type 2 joins the role text, the size and the
     * bitrate; type 1 joins the language label, the channel text and the bitrate; any other type
     * uses the language label alone. An empty result falls back to a string with the raw language,
     * or to a generic string.
     */
    fun getTrackLabel(format: Format): String {
        var trackType: Int = MimeTypeUtils.getTrackType(format.sampleMimeType)
        val channelCount: Int = format.channelCount
        val height: Int = format.height
        val width: Int = format.width
        // A value of -1 means the sample MIME type gave no track type, so it is inferred below.
        if (trackType == -1) {
            // Infer the track type from the codecs, then from the video and audio fields
            val codecs = format.codecs
            var videoMimeType: String? = null
            if (codecs != null) {
                for (codec in MediaUtil.splitCodecs(codecs)) {
                    val mimeType = MimeTypeUtils.getMediaMimeType(codec)
                    if (mimeType != null && MimeTypeUtils.isVideo(mimeType)) {
                        videoMimeType = mimeType
                        break
                    }
                }
            }
            if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    for (codec in MediaUtil.splitCodecs(codecs)) {
                        val mimeType = MimeTypeUtils.getMediaMimeType(codec)
                        if (mimeType != null && MimeTypeUtils.isAudio(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                trackType = if (audioMimeType == null) {
                    // With no audio codec, a known width or height still makes the track type 2.
                    // It stays -1 only when channelCount and sampleRate are both -1, and becomes 1
                    // otherwise.
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        val resources = (delegate as Resources)
        // Bitrate is shown divided by 1.0E6 as a float, so 2500000 is formatted as 2.5.
        val bitrate: Int = format.bitrate
        val trackLabel: String = if (trackType == 2) {
            joinNonEmpty(
                getRoleFlagsLabel(format),
                if (width != -1 && height != -1) resources.getString(2132017858, width, height) else "",
                if (bitrate != -1) resources.getString(2132017856, bitrate / 1.0E6f) else "",
            )
        } else if (trackType == 1) {
            joinNonEmpty(
                getLanguageLabel(format),
                if (channelCount != -1 && channelCount >= 1) {
                    // Counts 1, 2, 6 or 7, and 8 each choose their own string, while 3 to 5 and
                    // counts above 8 share the else string. A count of 0 or -1 adds nothing.
                    when (channelCount) {
                        1 -> resources.getString(2132017857)
                        2 -> resources.getString(2132017866)
                        6, 7 -> resources.getString(2132017868)
                        8 -> resources.getString(2132017869)
                        else -> resources.getString(2132017867)
                    }
                } else "",
                if (bitrate != -1) resources.getString(2132017856, bitrate / 1.0E6f) else "",
            )
        } else {
            getLanguageLabel(format)
        }
        // Reaches the fallbacks only when every joined piece was empty.
        if (trackLabel.isNotEmpty()) {
            return trackLabel
        }
        val language: String? = format.language
        // A language made only of spaces or control characters counts as missing, so the generic
        // string is used.
        return if (language != null && !language.trim { it <= ' ' }.isEmpty()) {
            resources.getString(2132017871, language)
        } else resources.getString(2132017870)
    }

    /**
     * Lists both web-message features by name, including array-buffer messages, which
     * onPostMessage reads when they are supported.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Skips empty strings. The first non-empty string becomes the result, and each later one is
     * merged as format(res, s), so the nesting grows to the left. For example, ("", "A", "B", "C")
     * gives format(format("A", "B"), "C"), and all-empty input gives "".
     */
    fun joinNonEmpty(vararg strings: String): String {
        var res: String = ""
        for (s: String in strings) {
            val hasText: Boolean = !s.isEmpty()
            if (!hasText) {
                continue
            }
            res =
                if (TextUtils.isEmpty(res)) s else (delegate as Resources).getString(2132017855, res, s)
        }
        return res
    }

    fun onRendererEvent(dispatcher: DrmEventDispatcher?) {
    }

    /**
     * Always logs the error, but posts the AudioEventTask, built with 5, only when the renderer's
     * dispatcher has a handler. Otherwise the error goes no further than the log.
     */
    fun onSinkError(error: Exception) {
        MediaLog.error("Audio sink error", error)
        val dispatcher: AudioEventDispatcher = (delegate as AudioTrackRenderer).eventDispatcher
        val handler: Handler? = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, error, 5))
        }
    }

    /**
     * Kinds 13 and 14 add the fragment holder from delegate after the default text. Every other
     * kind uses the default text alone.
     */
    override fun toString(): String {
        return when (kind) {
            13 -> "${super.toString()}{fragment=${delegate as FragmentHolder}}"
            14 -> "${super.toString()}{fragment=${delegate as SupportFragmentHolder}}"
            else -> super.toString()
        }
    }

    fun writeByte2(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    // Writes the unit of a packed value as 0, 1 or 2, then its float value unless the unit is 0
    fun writeSampleFlags(packed: Long) {
        // Takes the unit bits from the packed value, and the chain below maps them to a byte code.
        val unit: Long = UnitPacking.unitBits(packed)
        val i: Byte
        val flags = if (UnitTypes.same(unit, 0L)) {
            0
        } else if (UnitTypes.same(unit, 4294967296L)) {
            1
        } else if (UnitTypes.same(unit, 8589934592L)) {
            2
        } else {
            0
        }
        i = flags.toByte()
        writeByte2(i)

        // Only a non-zero unit is followed by a float, so a reader of this parcel must read the
        // byte first and read a float only when that byte is 1 or 2.
        if (!UnitTypes.same(unit, 0L)) {
            val value: Float = UnitPacking.floatValue(packed)
            writeFloat2(value)
        }
    }
}

/**
 * Gives the class header a short private name for LevelListener.
 */
private typealias LevelListenerAlias = listeners.LevelListener
