/*
 * One class stands in for many unrelated helpers, and the constructor used decides which role an
 * instance plays. Its roles include a MediaCodec adapter, a fragment-argument property delegate,
 * tab listeners for the editor's quick-access bar and the collage menu, an ad SDK init listener, a
 * forwarding single-value observer, a serializer cache, an extractor factory, task-table queries,
 * caret-offset navigation, an in-memory cursor table, font-result dispatch and a view binding. All
 * shared state lives in the two slots first and second, and each method casts them to the types
 * its role's constructor stored. Calling a method that belongs to another role fails with a
 * ClassCastException or a null dereference. clear() empties both slots.
 */
package app.editor.databinding

import adapters.InterstitialManagerV2
import adapters.InterstitialRenderer
import analytics.Analytics
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.v_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.d0_2
import bundles.BundleWriter
import caching.CacheEntry
import caching.ClassValueStore
import checks.Checks
import codec.CodecAdapter
import codec.FrameRenderedRelay
import collage.CollageMenu
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.L_2
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdError
import common.NoBranchException
import common.PendingEvent
import common.PostedRunnable
import dao.InsertAdapter
import dao.UpdateStatement
import decoding.CryptoData
import delegates.PropertyDelegate
import dialogs.DialogAction
import disposing.Subscription
import editing.AnalyzeTask
import editing.AssistantState
import editing.EditorState
import editing.EffectsState
import editing.LoadEffectsTask
import editing.LoadFiltersTask
import editing.QuickAccessTab
import editing.SelectTabTask
import editing.TextTabTask
import editing.ToolEntry
import enums.EntryList
import errors.CombinedException
import extensions.ExtensionLoader
import extractor.ExtractorSettings
import extractor.FrameListener
import extractors.ContainerExtractor
import flow.StateCell
import flow.StateFlows
import flow.WrappedFlow
import fontcallbacks.FontCallback
import fontload.FailureRunnable
import fontload.FontResult
import functions.Mapper
import handlers.ErrorHandler
import launching.Launcher
import lists.ListUtils
import loudness.LoudnessHelper
import observers.ObserverCallback
import querying.BoundQuery
import querying.QueryRunner
import querying.TableFlow
import reactive.SingleListener
import reflection.PropertyRef
import reflection.TypeRef
import report.FileList
import report.FilesPayload
import resuming.Resumable
import runnables.CallbackRunnable
import screens.HostActivity
import sdkinit.SdkInitListener
import serial.Serializer
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import tabs.TabListener
import textfield.TextEditorState
import textfield.TextLayout
import textinput.OffsetResolver
import tuples.Tuple
import vendor.AdConfigParser
import vendor.AdSdk
import vendor.Column
import vendor.SliderBinding
import wrappers.ReadonlyStateView
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

// Multi-purpose holder; what first and second hold depends on kind.
class TypedHolder(
    @JvmField var kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : DialogAction, SingleListener, SdkInitListener, CodecAdapter, TabListener, PropertyDelegate {

    /**
     * Builds the slot contents from kind alone: kind 17 gets two lists, kind 12 gets a state cell
     * and a read-only view of it, and every other kind gets a fresh HashMap with second left null.
     */
    constructor(
        kind: Int
    ) : this(kind, null, null) {
        when (kind) {

            // Kind 17 is the in-memory table: first holds the Column list and second holds one
            // ContentValues per row, filled by appendRow and printed by toString.
            17 -> {
                this.first = ArrayList<Any>()
                this.second = ArrayList<Any>()
            }

            12 -> {
                // The cell starts at counter Int.MIN_VALUE with a null payload, so the first
                // updateValue stores Int.MIN_VALUE + 1.
                val h = StateFlows.mutable(Tuple(Int.MIN_VALUE, null))
                this.first = h
                this.second = ReadonlyStateView(h, 0)
            }

            else -> {
                this.first = HashMap<Any, Any>()
                this.second = null
            }
        }
    }

    /**
     * Two-color gradient: the colors go in first and the stop positions in second, so (red, blue)
     * gives stops 0.0 and 1.0.
     */
    constructor(startColor: Int, endColor: Int) : this(
        9,
        intArrayOf(startColor, endColor),
        floatArrayOf(0.0f, 1.0f)
    )

    /**
     * A three-color gradient puts the center color exactly halfway, at stop 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(
        9,
        intArrayOf(startColor, centerColor, endColor),
        floatArrayOf(0.0f, 0.5f, 1.0f)
    )

    /**
     * Kind 8 caches serializers in a ConcurrentHashMap, and every other kind uses a
     * ClassValueStore keyed back to this holder; lookupInstance reads whichever one was chosen
     * here.
     */
    constructor(kind: Int, factory: Mapper) : this(kind, factory, null) {
        this.second = if (kind == 8) ConcurrentHashMap<Any, Any>() else ClassValueStore(this)
    }

    constructor(kind: Int, marker: Boolean) : this(kind, null, null)

    /**
     * Kind 13 keeps the text editor state in first and the resolver in a state holder in second;
     * the value getter reads the resolver and setState replaces it.
     */
    constructor(editorState: TextEditorState, resolver: OffsetResolver) : this(13, editorState, v_2.w(resolver))

    /**
     * The flag starts false, so the first createExtractor call attempts to load the extension.
     */
    constructor(extensionLoader: ExtensionLoader) : this(21, extensionLoader, AtomicBoolean(false))

    constructor(settings: ExtractorSettings) : this(18, null, settings)

    /**
     * Reads the resolver currently held in second's state object, so a resolver swapped in by
     * setState is used by the next offset call.
     */
    val value: OffsetResolver
        get() = (second as O0_2<Any?>).value as OffsetResolver
    /**
     * Valid only for the kind 22 constructor, which stores the table-name array in first.
     */
    val tableNames: Array<String>
        get() = first as Array<String>

    /**
     * Kind 10 wraps a codec; on API 35 and above the codec is also registered with the loudness
     * helper so release can unregister it.
     */
    constructor(
        codec: MediaCodec,
        loudnessHelper: LoudnessHelper?
    ) : this(10, codec, loudnessHelper) {
        if (Build.VERSION.SDK_INT >= 35) {
            if (loudnessHelper != null) {
                // With no controller the codec is only recorded in the helper's set. With a
                // controller, it is recorded only if addMediaCodec accepts it. In both cases the
                // set add must return true, meaning the codec was not already recorded, or
                // Checks.checkState rejects it.
                val loudnessCodecController = loudnessHelper.controller as LoudnessCodecController?
                if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(codec)) {
                    Checks.checkState((loudnessHelper.codecs as HashSet<Any>).add(codec))
                }
            }
        }
    }

    /**
     * The parent argument is not stored; only the two views are kept, in order.
     */
    constructor(
        parent: ViewGroup,
        first: View,
        second: View,
        kind: Int
    ) : this(kind, first as Any, second as Any?)

    /**
     * The parameter order is second then first, which is the reverse of the slots they fill.
     */
    constructor(
        second: Any?,
        first: Any?,
        marker: Boolean,
        kind: Int
    ) : this(kind, first, second)

    /**
     * The stops list must be at least as long as the colors list or the copy throws
     * IndexOutOfBoundsException; any extra stops are ignored.
     */
    constructor(
        colors: ArrayList<Int>,
        stops: ArrayList<Float>
    ) : this(9, null, null) {
        val size = colors.size
        this.first = IntArray(size) { colors[it] }
        this.second = FloatArray(size) { stops[it] }
    }

    /**
     * Kind 0 is the task DAO: the database in first backs every query, and second holds an insert
     * adapter built on it.
     */
    constructor(
        database: IxveLioDatabase_Impl
    ) : this(0, database as Any, InsertAdapter(database, 4)) {
        UpdateStatement(database, 2)
    }

    constructor(
        adjustView: EditorSubmenuAdjustView,
        recyclerView: EpoxyRecyclerView,
        slider: SnapSlider,
        sliderBinding: SliderBinding
    ) : this(25, slider as Any, sliderBinding as Any?)

    constructor(
        first: Array<String>,
        second: ObserverCallback
    ) : this(22, first as Any, second as Any?)

    /**
     * Only kind 17 has custom text; every other kind falls back to Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> {
                // The output is a header row of column names, then one line per stored row, with
                // cells separated by " | ". Columns a and b with one row {a=1, b=x} print "a |
                // b\n1 | x\n". With no columns the result is empty, even if rows exist.
                val sb = StringBuilder()
                for (i in (first as ArrayList<Column>).indices) {
                    sb.append((first as ArrayList<Column>)[i].name)
                    sb.append(if (i == (first as ArrayList<Column>).size - 1) "\n" else " | ")
                }
                // Each cell is looked up by its column's name, so a row without that key prints
                // "null".
                for (contentValues in second as ArrayList<ContentValues>) {
                    for (i in (first as ArrayList<Column>).indices) {
                        sb.append(contentValues.getAsString(columnName(i)))
                        if (i == (first as ArrayList<Column>).size - 1) sb.append("\n") else sb.append(" | ")
                    }
                }
                sb.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Builder step: setSource must have been called first or check throws IllegalStateException
     * with "Missing required properties: files". The name in second may stay null.
     */
    fun build(): FilesPayload {
        val missingProperties = (if (first as FileList? == null) " files" else "")
        check(missingProperties.isEmpty()) { "Missing required properties:$missingProperties" }
        return FilesPayload(first as FileList?, second as String?)
    }

    fun setSource(file: FileList) {
        first = file
    }

    fun setName(name: String) {
        second = name
    }

    /**
     * Bumps the counter in the tuple on every call, so two updates with equal payloads still
     * produce different tuple values.
     */
    fun updateValue(newValue: Any?) {
        val stateCell = first as StateCell
        val v = Tuple(((stateCell.value as Tuple<*, *>).first as Number).toInt() + 1, newValue)
        stateCell.value = v
    }

    fun setState(newValue: OffsetResolver) {
        (second as O0_2<Any?>).value = newValue
    }

    /**
     * All four offset methods pass the current resolver the editor's layout and text. The layout
     * cast fails if the editor has not laid out its text yet.
     */
    fun previousOffset(offset: Int): Int {
        val resolver = value
        val editor = first as TextEditorState
        return resolver.previousOffset(editor.layoutHolder.layout as TextLayout, editor.text(), offset)
    }

    fun nextOffset(offset: Int): Int {
        val resolver = value
        val editor = first as TextEditorState
        return resolver.nextOffset(editor.layoutHolder.layout as TextLayout, editor.text(), offset)
    }

    fun lineStartOffset(offset: Int): Int {
        val resolver = value
        val editor = first as TextEditorState
        return resolver.lineStartOffset(editor.layoutHolder.layout as TextLayout, editor.text(), offset)
    }

    fun lineEndOffset(offset: Int): Int {
        val resolver = value
        val editor = first as TextEditorState
        return resolver.lineEndOffset(editor.layoutHolder.layout as TextLayout, editor.text(), offset)
    }

    /**
     * Kind for interstitial loading: first is the zone id and second is the renderer waiting for
     * the result.
     */
    override fun onInitialized() {
        val zoneId = first as String?
        val renderer = second as InterstitialRenderer
        // A null or empty zone id is reported to the renderer's load callback as error code 101
        // with no request made.
        if (TextUtils.isEmpty(zoneId)) {
            val error = AdColonyMediationAdapter.createAdapterError(101, "Missing or invalid Zone ID.")
            error.message
            renderer.loadCallback.onFailure(error)
        } else {
            AdConfigParser.getInstance()
            val adOptions = AdConfigParser.buildOptions(renderer.adConfig)
            AdSdk.registerListener(InterstitialManagerV2.getInstance())
            InterstitialManagerV2.getInstance()
            // The renderer is registered under its zone id before the request goes out, so the
            // manager can route the response back to it. The WeakReference does not keep the
            // renderer alive.
            InterstitialManagerV2.listeners.put(zoneId, WeakReference(renderer))
            AdSdk.requestInterstitial(zoneId, InterstitialManagerV2.getInstance(), adOptions)
        }
    }

    /**
     * Single-value observer role: subscribe, success and error are passed on to the listener in
     * first.
     */
    override fun onSubscribe(subscription: Subscription) {
        (first as SingleListener).onSubscribe(subscription)
    }

    /**
     * The offset argument to MediaCodec is always 0, so data must start at the beginning of the
     * input buffer.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = cryptoData.cryptoInfo
        (first as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    override fun setParameters(param: Bundle) {
        (first as MediaCodec).setParameters(param)
    }

    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (first as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun flush() {
        (first as MediaCodec).flush()
    }

    override fun getOutputFormat(): MediaFormat {
        return (first as MediaCodec).outputFormat
    }

    override fun getLabel(): String = (first as HostActivity).getString(2132018416)

    /**
     * The argument key is the name in first, or the property's own name when first is null.
     */
    override fun getValue(thisRef: Any?, property: PropertyRef): Any? {
        val fragment = thisRef as Fragment
        val key = first as String? ?: property.name
        val value = fragment.arguments?.get(key)
        // A missing arguments bundle, a missing key or a stored null all return the default held
        // in second.
        return value ?: second
    }

    override fun detachOutputSurface() {
        (first as MediaCodec).detachOutputSurface()
    }

    /**
     * Kind 3 drives the editor's quick-access bar, and every other kind drives the collage menu.
     */
    override fun onTabSelected(position: Int) {
        when (kind) {
            3 -> {
                // The position indexes the tab list in first, so it must be within that list's
                // bounds.
                val tab = (first as List<QuickAccessTab>)[position]
                val activity = second as MainEditorActivity
                activity.binding.quickAccessBar.setSelectedTab(tab)
                activity.showToolPanel(false)
                // Maps the tab's ordinal to the name sent with the click event; ordinals past 8
                // throw NoBranchException.
                val name = when (tab.ordinal) {
                    0 -> "assistant"
                    1 -> "tools"
                    2 -> "portrait"
                    3 -> "filters"
                    4 -> "template"
                    5 -> "adjust"
                    6 -> "ai_effect"
                    7 -> "stickers"
                    8 -> "text"
                    else -> throw NoBranchException(false, 5)
                }
                Analytics.get().tracker.zzy(
                    "PREVIEW_CLICK_QUICK_ACCESS_TAB",
                    com.bumptech.glide.c_2.j(Tuple("tab_name", name))
                )
                // Templates switch the view model mode directly and open templates; every other
                // tab selects through a coroutine task.
                if (tab == QuickAccessTab.TEMPLATES) {
                    activity.editorViewModel.selectMode(MainEditorActivity.modeForTab(activity, tab))
                    activity.editorViewModel.openTemplates()
                } else {
                    Launcher.launch(d0_2.g(activity), null, null, SelectTabTask(activity, tab, null), 3)
                }
                if (tab == QuickAccessTab.FILTERS) {
                    val editorViewModel = activity.editorViewModel
                    // Filters are loaded only on the first visit, while filtersLoaded is still
                    // false.
                    if (!editorViewModel.filtersLoaded) {
                        Launcher.launch(d0_2.i(editorViewModel), null, null, LoadFiltersTask(editorViewModel, null), 3)
                    }
                }
                // Touch on the canvas is turned off for stickers and text. Any other tab turns it
                // back on and clears the graphic view's selection.
                if (tab == QuickAccessTab.STICKERS || tab == QuickAccessTab.TEXT) {
                    activity.binding.canvasLayout.setTouchEnabled(false)
                } else {
                    activity.binding.canvasLayout.setTouchEnabled(true)
                    (activity.binding.canvasLayout.content.graphicView as EditorGraphicView).clearSelection()
                }
                // The pending text focus flag is cleared before the task launches, so focus is
                // requested only once per pending request.
                if (tab == QuickAccessTab.TEXT && activity.pendingTextFocus) {
                    activity.pendingTextFocus = false
                    Launcher.launch(d0_2.g(activity), null, null, TextTabTask(activity, null), 3)
                }
                if (tab == QuickAccessTab.ASSISTANT) {
                    val editorViewModel = activity.editorViewModel
                    val launchBundle = Bundle()
                    Analytics.get().tracker.zzy("ASSIST_LAUNCH", launchBundle)
                    val assistantState = editorViewModel.assistantState
                    // Analysis starts when no image is set or the suggestion list is null or
                    // empty; otherwise the earlier results are kept.
                    if ((assistantState.value as AssistantState).image == null
                        || ((assistantState.value as AssistantState).suggestions as Collection<*>?).isNullOrEmpty()
                    ) {
                        val analyzeBundle = Bundle()
                        Analytics.get().tracker.zzy("ASSIST_START_ANALYZE", analyzeBundle)
                        Launcher.launch(d0_2.i(editorViewModel), null, null, AnalyzeTask(editorViewModel, null), 3)
                    }
                }
                if (tab == QuickAccessTab.AI_EFFECT) {
                    val editorViewModel = activity.editorViewModel
                    // If the history is empty, lastTool is null and its id does not equal
                    // "ai_effect", so the preview is copied in.
                    val lastTool = ListUtils.lastOrNull(editorViewModel.toolHistory.entries) as ToolEntry?
                    if (lastTool?.id != "ai_effect") {
                        var stateCell: StateCell
                        var oldValue: Any?
                        do {
                            // Compare-and-set loop: it rereads the cell and retries until the copy
                            // that carries the current preview replaces exactly the value it was
                            // built from, so a concurrent update is never overwritten.
                            stateCell = editorViewModel.effectsFlow
                            oldValue = stateCell.value
                        } while (!stateCell.compareAndSet(
                                oldValue,
                                (oldValue as EffectsState).copy((editorViewModel.uiState.value as EditorState).preview)
                            )
                        )
                    }
                    // Effects are fetched only while the loaded list is empty.
                    if (((editorViewModel.effectsState.value as EffectsState).effects as Collection<*>).isEmpty()) {
                        Launcher.launch(d0_2.i(editorViewModel), null, null, LoadEffectsTask(editorViewModel, null), 3)
                    }
                }
            }
            else -> {
                // A negative position is ignored.
                if (position >= 0) {
                    val menu = (first as EntryList).get(position) as CollageMenu
                    val menuView = second as MineBexMainMenuView
                    // Exactly one submenu becomes visible (0) and the other four become gone (8),
                    // depending on the selected menu.
                    menuView.getLayoutMenu().visibility = if (menu == CollageMenu.LAYOUT) 0 else 8
                    menuView.getBorderMenu().visibility = if (menu == CollageMenu.BORDER) 0 else 8
                    menuView.getBackgroundMenu().visibility = if (menu == CollageMenu.BACKGROUND) 0 else 8
                    menuView.getAdjustMenu().visibility = if (menu == CollageMenu.ADJUST) 0 else 8
                    menuView.getFilterMenu().visibility = if (menu == CollageMenu.FILTERS) 0 else 8
                    // Each menu logs its own click event, and an ordinal past 4 throws
                    // NoBranchException.
                    when (menu.ordinal) {
                        0 -> Analytics.get().tracker.zzy("COLLAGE_CLICK_LAYOUT", Bundle())
                        1 -> Analytics.get().tracker.zzy("COLLAGE_CLICK_BORDER", Bundle())
                        2 -> Analytics.get().tracker.zzy("COLLAGE_CLICK_BACKGROUND", Bundle())
                        3 -> Analytics.get().tracker.zzy("COLLAGE_CLICK_ADJUST", Bundle())
                        4 -> Analytics.get().tracker.zzy("COLLAGE_CLICK_FILTER", Bundle())
                        else -> throw NoBranchException(false, 5)
                    }
                }
            }
        }
    }

    override fun getInputBuffer(i: Int): ByteBuffer? {
        return (first as MediaCodec).getInputBuffer(i)
    }

    override fun setOutputSurface(surface: Surface?) {
        (first as MediaCodec).setOutputSurface(surface!!)
    }

    /**
     * The renderer in second receives the init error through its load callback.
     */
    override fun onInitFailed(error: AdError) {
        AdColonyMediationAdapter.TAG
        error.message
        (second as InterstitialRenderer).loadCallback.onFailure(error)
    }

    override fun releaseOutputBuffer(i: Int) {
        (first as MediaCodec).releaseOutputBuffer(i, false)
    }

    /**
     * The platform callback is wrapped in a relay that also carries this holder, so the listener
     * is reached through the relay rather than registered directly.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        (first as MediaCodec).setOnFrameRenderedListener(
            FrameRenderedRelay(this, listener, 1), handler
        )
    }

    override fun releaseOutputBuffer(i: Int, renderTimestampNs: Long) {
        (first as MediaCodec).releaseOutputBuffer(i, renderTimestampNs)
    }

    /**
     * The error passed on to the listener in first is the original throwable, or a
     * CombinedException of both if the handler step throws.
     */
    override fun onError(e: Throwable) {
        var error = e
        try {
            (second as ErrorHandler).action
            e.message
        } catch (e2: Throwable) {
            L_2.v0(e2)
            error = CombinedException(e, e2)
        }
        (first as SingleListener).onError(error)
    }

    override fun onSuccess(value: Any?) {
        (first as SingleListener).onSuccess(value)
    }

    /**
     * Opens the URL string in second with a VIEW intent started from the activity in first.
     */
    override fun onClick(dialog: Dialog) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(second as String))
        (first as HostActivity).startActivity(intent)
    }

    /**
     * A timeout of 0 polls without waiting, so the result can be a negative info code rather than
     * an index.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (first as MediaCodec).dequeueInputBuffer(0)
    }

    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED. The loop polls again until it gets a
        // buffer index or a different code, which is returned unchanged.
        var e = -3
        while (e == -3) {
            val d = (first as MediaCodec).dequeueOutputBuffer(bufferInfo, 0)
            e = d
        }
        return e
    }

    /**
     * On API 30 to 32 the codec is stopped before release. On API 35 and above it is removed from
     * the loudness helper. In every path it is released.
     */
    override fun release() {
        val loudnessHelper = second as LoudnessHelper?
        var sdkInt: Int = 0
        val codec = first as MediaCodec
        try {
            sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop()
            }
        } catch (e: Throwable) {
            // If stop throws, cleanup still runs: the codec is unregistered and released before
            // the original exception is rethrown.
            if (Build.VERSION.SDK_INT >= 35 && loudnessHelper != null) {
                loudnessHelper.unregister(codec)
            }
            codec.release()
            throw e
        }
        if (sdkInt >= 35 && loudnessHelper != null) {
            loudnessHelper.unregister(codec)
        }
        codec.release()
    }

    override fun getOutputBuffer(i: Int): ByteBuffer? {
        return (first as MediaCodec).getOutputBuffer(i)
    }

    /**
     * Writes into the fragment's arguments, creating and attaching a bundle the first time. A null
     * value removes the key instead of storing null.
     */
    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any?) {
        val fragment = thisRef as Fragment
        var args = fragment.arguments
        if (args == null) {
            args = Bundle()
            fragment.arguments = args
        }
        // Uses the same key rule as getValue, so a read after a write sees the same entry.
        val k = first as String? ?: property.name
        if (value != null) {
            BundleWriter.put(args, k, value)
        } else {
            args.remove(k)
        }
    }

    override fun setVideoScalingMode(i: Int) {
        (first as MediaCodec).setVideoScalingMode(i)
    }

    /**
     * Only kind 3 can block a tab. Returning true cancels the selection after the export prompt is
     * shown.
     */
    override fun shouldBlockTab(position: Int): Boolean {
        return when (kind) {
            3 -> {
                val tab = (first as List<QuickAccessTab>)[position]
                val mainEditorActivity = second as MainEditorActivity
                val targetTab = MainEditorActivity.modeForTab(mainEditorActivity, tab)
                val currentTab = (mainEditorActivity.editorViewModel.uiState.value as EditorState).mode
                // Reselecting the current mode is never blocked, even when an export is pending.
                if (targetTab == currentTab) return false
                val checkNeedExportVideo = mainEditorActivity.editorViewModel.exportRequired.value as Boolean
                if (checkNeedExportVideo) {
                    MainEditorActivity.showExportPrompt(mainEditorActivity)
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    /**
     * Returns null for an index outside the column list instead of throwing.
     */
    fun columnName(index: Int): String? {
        if (index >= 0 && index < (first as ArrayList<Column>).size) {
            return (first as ArrayList<Column>)[index].name
        }
        return null
    }

    /**
     * After this, every role method that casts a slot to a non-null type will fail, and dispatch
     * quietly posts nothing.
     */
    fun clear() {
        first = null
        second = null
    }

    fun dispatch(event: PendingEvent) {
        // Only waits for the event's lock; posting happens outside of it.
        synchronized(event) {}
        // The handler in first may be null, in which case the event is dropped.
        val handler = first as Handler?
        if (handler != null) {
            handler.post(PostedRunnable(8, this, event))
        }
    }

    fun getTaskById(id: String, call: Resumable): Any? {
        // Binds the task id to the single placeholder; the Command tag selects how the rows are
        // mapped (2 here, 0 for the list query, 1 for the flow).
        val execute = BoundQuery.acquire(1, "SELECT * FROM enhancevideotask WHERE taskId =?")
        execute.bindString(1, id)
        return QueryRunner.execute(
            first as IxveLioDatabase_Impl,
            CancellationSignal(),
            Command(this, execute, 2),
            call
        )
    }

    /**
     * Returns whatever QueryRunner returns for a suspending call, with the resumable continuing
     * once the rows are read.
     */
    fun getAllTasks(call: Resumable): Any? {
        val execute = BoundQuery.acquire(0, "SELECT * FROM enhancevideotask")
        return QueryRunner.execute(
            first as IxveLioDatabase_Impl, CancellationSignal(), Command(
                this,
                execute,
                0
            ), call
        )
    }

    /**
     * The flow is tied to the enhancevideotask table name given here.
     */
    fun getAllTasksAsFlow(): WrappedFlow {
        val execute = BoundQuery.acquire(0, "SELECT * FROM enhancevideotask")
        return WrappedFlow(
            TableFlow(
                first as IxveLioDatabase_Impl,
                arrayOf("enhancevideotask"),
                Command(this, execute, 1),
                null
            )
        )
    }

    /**
     * Kind 7 reads the ClassValueStore in second. Every other kind uses the ConcurrentHashMap
     * path, which is what the kind 8 constructor stores.
     */
    fun lookupInstance(c: TypeRef): Serializer? {
        when (kind) {
            7 -> {
                val entry = (second as ClassValueStore).get(com.facebook.appevents.o_2.B(c)) as CacheEntry
                return entry.serializer
            }

            else -> {
                val map = second as ConcurrentHashMap<Any, Any>
                val key = com.facebook.appevents.o_2.B(c)
                var value = map[key]
                // On a miss the factory in first builds the serializer. If another thread inserted
                // first, putIfAbsent returns that entry and it is used instead, so all callers
                // share one cached entry per key.
                if (value == null) {
                    value = CacheEntry((first as Mapper).invoke(c) as Serializer?)
                    val previous = map.putIfAbsent(key, value)
                    if (previous != null) {
                        value = previous
                    }
                }
                return (value as CacheEntry).serializer
            }
        }
    }

    fun createExtractor(vararg args: Any?): ContainerExtractor? {
        // Loading happens under the flag's lock, so concurrent callers never load at the same
        // time. Once the flag is set, every later call returns null without trying again.
        val constructor: Constructor<*>? = synchronized((second as AtomicBoolean)) {
            if ((second as AtomicBoolean).get()) {
                null
            } else {
                // Only ClassNotFoundException marks the extension as absent; any other failure is
                // rethrown and a later call will retry.
                try {
                    (first as ExtensionLoader).loadConstructor()
                } catch (_: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            // The args are passed straight to the loaded constructor, so their number and types
            // must match it.
            constructor.newInstance(*args) as ContainerExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Status 0 posts the typeface to the callback. Any other status posts a failure that carries
     * that status. Both are posted on the handler in second.
     */
    fun setDispatchExecutor(result: FontResult) {
        val status = result.status
        val handler = second as Handler
        val callback = first as FontCallback
        if (status == 0) {
            handler.post(CallbackRunnable(6, callback, result.typeface))
        } else {
            handler.post(FailureRunnable(callback, status, 0))
        }
    }

    companion object {
        @JvmStatic
        fun appendRow(holder: TypedHolder, cursor: Cursor) {
            val contentValues = ContentValues()

            // Reads one cursor row into a ContentValues keyed by column name. Type 1 reads a long,
            // 2 a double and 4 a blob; every other type is read as a string.
            for (column in holder.first as ArrayList<Column>) {
                when (column.type) {
                    1 -> contentValues.put(column.name, cursor.getLong(column.index))
                    2 -> contentValues.put(column.name, cursor.getDouble(column.index))
                    4 -> contentValues.put(column.name, cursor.getBlob(column.index))
                    else -> contentValues.put(column.name, cursor.getString(column.index))
                }
            }
            (holder.second as ArrayList<ContentValues>).add(contentValues)
        }

        /**
         * Binds a layer-action row: the root goes in first and the edit-name button in second,
         * under kind 24.
         */
        @JvmStatic
        fun bind(view: View): TypedHolder {
            val layerAction = com.facebook.appevents.o_2.y(R.id.btnEditLayerName, view) as LayerActionItemView?
            if (layerAction == null) {
                // A missing button throws an exception that names the resource id, so the bad
                // layout can be found.
                val missingId: String = view.resources.getResourceName(R.id.btnEditLayerName)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            // The root view must be a LinearLayout; any other view type makes this cast throw.
            val root = view as LinearLayout
            return TypedHolder(24, root, layerAction)
        }
    }
}
