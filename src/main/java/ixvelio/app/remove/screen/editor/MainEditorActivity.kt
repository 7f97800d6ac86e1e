/*
 * Drives the photo editor screen. onCreate builds the tab bar from the remote-config service list,
 * wires the menu, canvas and slider callbacks, queues the preview image, and starts observers that
 * re-render views from the EditorViewModel's state. Service labels from menus, dialogs or the
 * starting intent go through launchService or handleIncomingService, which turn each into a
 * detection run, an open-service event, a tab switch or a scroll. Other screens are started
 * through launchers registered at construction, and their results come back through
 * ActivityResultDispatcher instances. The companion's open writes the intent extras that onCreate
 * and handleIncomingService read back.
 */
package ixvelio.app.remove.screen.editor

import ads.AdHelper
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Z_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.remove.premium.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.mbridge.msdk.advanced.common.Kf.pDCd
import coroutines.launchAndCollect
import app.editor.bindings.MainEditorBinding
import dialog.ProPresetDialog
import app.rating.ServiceDialogFragment
import app.editor.ActivityResultDispatcher
import editor.AdjustStateObserver
import editor.BannerStateObserver
import editor.CanvasStateObserver
import app.editor.CompareTouchListener
import editor.DetectionState
import editor.EditorActions
import editor.EditorCallbacks
import app.editor.EditorViewModel
import editor.ErrorMessageObserver
import editor.EventCollector
import editor.FilterStateObserver
import editor.ImageAccess
import editor.InitialLoadTask
import editor.InjectionProvider
import editor.IntensityChangeListener
import editor.IntensityTouchListener
import editor.LoadTemplatesTask
import editor.LoadingStateObserver
import editor.MenuStateObserver
import editor.NavigationStack
import editor.PremiumStateObserver
import editor.ProPresetObserver
import editor.ProcessServiceTask
import app.editor.ScrollToServiceTask
import editor.SelectTabTask
import editor.ServiceStateObserver
import app.editor.ShowSaveDonePopupTask
import editor.SimpleActions
import editor.TabStateObserver
import editor.TemplateAccessTask
import editor.TemplateStateObserver
import app.editor.TextDetectionCoroutine
import editor.TextInputObserver
import editor.TopBarStateObserver
import editor.UiStateObserver
import app.editor.UpdateRemoveTextWireViewsTask
import editor.EditorUiState
import app.editor.ViewBindingProvider
import app.editor.WireDetectionTask
import extensions.isConnected
import imageloader.ImageLoader
import java.io.File
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.OpenServiceEvent
import ne.dfjW.AkTpgFScrLnKu
import popup.PopupPosition
import app.remove.bindings.ViewStubLazy
import app.preferences.AppPreferences
import request.ImageRequestBuilder
import result.DialogResultListener
import app.model2.SnapService
import size.ViewSizeResolver
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import tabs.TabSelectedHandler
import ui.PopupContentFactory
import app.billing.ImageUtils
import app.billing.RemoteConfig

/**
 * Tab positions throughout are indices into the filtered NavigationStack list (shownTabs), not
 * enum ordinals, so a hidden assistant tab shifts every later position by one.
 */
class MainEditorActivity : BaseActivity() {

    /**
     * Assigned only near the end of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetHelper: ViewStubLazy

    /**
     * Built on first access under a lock, unlike the other lazy properties here, which use NONE
     * and so assume first access from a single thread.
     */
    private val injectedService: ads.AdsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectionProvider(this, 0))

    /**
     * onCreate reads the binding before setContentView, so that first access creates the binding
     * whose root is then set as the content.
     */
    val binding: MainEditorBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingProvider(this, 0))

    override val viewModel: EditorViewModel by lazy(LazyThreadSafetyMode.NONE, InjectionProvider(this, 1))

    /** The view model under the name the editor's callbacks use. */
    val editorViewModel: EditorViewModel get() = viewModel

    /**
     * Launchers are registered in property initializers, which run at construction, before the
     * activity reaches STARTED as the Activity Result API requires; each gets its own dispatcher
     * index.
     */
    val layerEditorLauncher =
        registerForActivityResult(Z_2(2), ActivityResultDispatcher(this, 0))

    /**
     * Created on first use; openService routes processed images through it.
     */
    val helper by lazy(EditorActions(this, 5))

    val pickerResultLauncher =
        registerForActivityResult(Z_2(2), ActivityResultDispatcher(this, 1))

    val imageResultLauncher =
        registerForActivityResult(Z_2(2), ActivityResultDispatcher(this, 2))

    val templateImagePickerLauncher =
        registerForActivityResult(Z_2(2), ActivityResultDispatcher(this, 3))

    val textInputLauncher =
        registerForActivityResult(Z_2(2), ActivityResultDispatcher(this, 4))

    val previewResultLauncher =
        registerForActivityResult(Z_2(2), ActivityResultDispatcher(this, 5))

    // slider cường độ filter chỉ tự hiện lần đầu; tắt sau khi slider đã được hiện
    var firstLoad = true
    var restoreEnabled = true

    /**
     * The text tab is to open the text input by itself once (the editor was asked to open on its
     * add-text tool); the text tab clears it when it does.
     */
    var pendingTextFocus = false

    /**
     * Created on first access from SimpleActions 0.
     */
    val adHelper: AdHelper by lazy(SimpleActions(0))

    // render template hiện tại ra bitmap, lưu file rồi mở kết quả
    suspend fun saveTemplateImage() {
        // Nothing is saved without a selected template. The bitmap comes from the preview's layer
        // container at the template's aspect ratio, so the file follows the template's shape
        // rather than the canvas view's.
        val template = viewModel.uiState.value.template ?: return
        val canvasView = binding.canvasView
        val aspectRatio = template.aspectRatio
        val bitmap = (canvasView.binding.previewView as EditorPreviewView).layerContainerView
            .renderBitmap(aspectRatio)
        val viewModel = viewModel
        val path = ImageUtils.saveBitmap(viewModel.context, bitmap)
        // A null path from saveBitmap leaves the state untouched and opens nothing. On success the
        // selected and preview templates and the cut-out list are cleared before openResult runs
        // with the source "templates".
        if (path != null) {
            val uri = Uri.fromFile(File(path))
            if (uri != null) {
                viewModel.uiState.update { it.copy(selectedTemplate = null, previewTemplate = null) }
                viewModel.removedImageDataList.clear()
                viewModel.openResult(uri, "templates", false)
            }
        }
    }

    /**
     * Maps a quick-access tab to a service label; entries not listed, such as TOOLS, give null,
     * which the companion's modeForTab passes on.
     */
    fun tabToService(tab: NavigationStack): String? {
        return when (tab) {
            NavigationStack.ASSISTANT -> "assistant"
            NavigationStack.FILTERS -> "filters"
            NavigationStack.TEMPLATES -> "templates"
            NavigationStack.ADJUST -> "adjust"
            NavigationStack.AI_EFFECT -> "ai_effect"
            NavigationStack.STICKERS -> "stickers"
            NavigationStack.TEXT -> AkTpgFScrLnKu.xBPzueYqNjokgO
            else -> null
        }
    }

    /**
     * selectService runs first for every label, then the label picks the route: the two auto-AI
     * removals start a detection in the view model scope, seven listed labels hand the current
     * image to an OpenServiceEvent, and any other label runs ProcessServiceTask.
     */
    fun launchService(service: String) {
        val viewModel = viewModel
        viewModel.selectService(service)
        val idle = DetectionState.IDLE
        val removeTextWireState = viewModel.removeTextWireState
        if (service == "remove_text") {
            val bundle = Bundle()
            Analytics.get().logEvent("REMOVE_OBJECT_AUTOAI_TEXT_LAUNCH", bundle)
            // Detection starts only from IDLE, so another tap while one is running or after it
            // ended starts nothing new; the launch event is logged either way.
            if (removeTextWireState.value.textDetection == idle) {
                viewModel.viewModelScope.launch(block = TextDetectionCoroutine(viewModel, null))
            }
        } else if (service == "remove_wire") {
            val bundle = Bundle()
            Analytics.get().logEvent("REMOVE_OBJECT_AUTOAI_WIRE_LAUNCH", bundle)
            if (removeTextWireState.value.wireDetection == idle) {
                // Offline, no detection starts; setting showNoInternet makes
                // updateRemoveTextWireViews show the dialog and clear the flag.
                if (!isConnected(viewModel.networkMonitor)) {
                    removeTextWireState.update { it.copy(showNoInternet = true) }
                } else {
                    viewModel.viewModelScope.launch(block = WireDetectionTask(viewModel, null))
                }
            }
        } else {
            when (service) {
                "selective_edit", "anime", "remove_background", "restoration", "hair_ai", "restyle", "remove_object" -> {
                    val imageUri = viewModel.uiState.value.imageUri
                    // The current image URI fills both URI slots of the event.
                    viewModel.sendEvent(OpenServiceEvent(imageUri, imageUri, service, null))
                }

                else -> viewModel.viewModelScope.launch(block = ProcessServiceTask(viewModel, service, null))
            }
        }
    }

    /**
     * Opens [event]'s tool on its picture, prepared as a pick is, through [helper]: the tool's Done
     * comes back to [layerEditorLauncher], whose result becomes the picture as an edit.
     */
    suspend fun openService(event: OpenServiceEvent) =
        (helper as Te.PickerRouter).handlePickupImageResult(viewModel.processImage(event.service, event.uri, null))

    /**
     * Does nothing while proFeature is null. The title follows the feature: one string for
     * templates, one for ai_effect, a shared one for any other feature.
     */
    fun showProPresetDialog() {
        val proFeature = viewModel.uiState.value.proFeature
        if (proFeature != null) {
            val title = when (proFeature) {
                "templates" -> getString(2132018666)
                "ai_effect" -> getString(2132018657)
                else -> getString(2132018660)
            }
            val fragmentManager = supportFragmentManager
            val onUpgrade = EditorActions(this, 0)
            val onDismiss = EditorActions(this, 1)
            // The listener is registered under the same "pro_preset_dialog" key the dialog is
            // shown with and tied to this activity's lifecycle; FragmentManager keeps one listener
            // per key, so a later call replaces the earlier one.
            fragmentManager.setFragmentResultListener(
                "pro_preset_dialog",
                this,
                DialogResultListener(10, onUpgrade, onDismiss)
            )
            val dialog = ProPresetDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "pro_preset_dialog")
        }
    }

    /**
     * Text, style and tab position go out as extras; the result is delivered to
     * textInputLauncher's dispatcher.
     */
    fun openTextInput(text: String, textStyle: EditorTextStyle, tabPosition: Int) {
        val intent = Intent(this, EditorTextInputActivity::class.java)
        intent.putExtra(pDCd.WWVTp, text)
        intent.putExtra("text_style", textStyle)
        intent.putExtra("tab_position", tabPosition)
        textInputLauncher.launch(intent)
    }

    /**
     * Labels that are not tabs give null, which sends handleIncomingService to ScrollToServiceTask
     * instead of a tab switch; "add_text" is the one label whose text differs from its tab's name.
     */
    fun serviceToTab(service: String): NavigationStack? {
        return when (service) {
            "adjust" -> NavigationStack.ADJUST
            "add_text" -> NavigationStack.TEXT
            "filters" -> NavigationStack.FILTERS
            "ai_effect" -> NavigationStack.AI_EFFECT
            "assistant" -> NavigationStack.ASSISTANT
            "stickers" -> NavigationStack.STICKERS
            "templates" -> NavigationStack.TEMPLATES
            else -> null
        }
    }

    // mở layer editor với template hiện tại
    fun openLayerEditor() {
        // Without a template nothing opens. Both background flags are sent as false, and the
        // result returns through layerEditorLauncher.
        val template = viewModel.uiState.value.template ?: return
        val intent = Intent(this, LayerEditorActivity::class.java)
            .putExtra("data", template)
            .putExtra("ARG_BACKGROUND_SELECTED", false)
            .putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
        layerEditorLauncher.launch(intent)
    }

    // xử lý service trả về: mở dialog service, nhảy tab hoặc cuộn tới service
    fun handleIncomingService(service: SnapService?) {
        // Checks run in order: an available service shows its dialog, then a label with a tab
        // switches tab, and any other label scrolls.
        if (service == null) return
        val label = service.label
        // When isServiceAvailable holds for the label, the service dialog is shown, the view
        // model's dialog is dismissed and nothing else happens.
        if (viewModel.isServiceAvailable(label)) {
            val fragmentManager = supportFragmentManager
            val dialog = ServiceDialogFragment()
            dialog.arguments = com.bumptech.glide.c_2.j("service" to label, "media_type" to "photo")
            dialog.show(fragmentManager, null)
            viewModel.dismissDialog()
            return
        }
        // dismissDialog runs on this path too, before the tab lookup.
        viewModel.dismissDialog()
        val tab = serviceToTab(label)
        // A tab the bar leaves out falls back to the first.
        val tabIndex = if (tab != null) shownTabs().indexOf(tab).coerceAtLeast(0) else null
        if (tabIndex != null) {
            // Only for templates: the cut-outs and template are read from this activity's intent
            // under the keys the companion's open writes; a missing list leaves the cut-out list
            // empty, and a missing template is passed on as null.
            if (label == "templates") {
                // templates: lấy danh sách ảnh đã tách nền và template từ intent
                val list =
                    intent.getParcelableArrayListExtra<RemovedImageData>("removed_image_data_list")
                val images = viewModel.removedImageDataList
                images.clear()
                images.addAll(list ?: emptyList())
                val template = intent.getParcelableExtra<Template>("template")
                viewModel.setSelectedTemplate(template)
                viewModel.previewTemplate(template)
            }
            // SelectTabTask gets the position in the shown list.
            lifecycleScope.launch(block = SelectTabTask(this, tabIndex, null))
            return
        }
        // The whole service, not just its label, goes to ScrollToServiceTask.
        lifecycleScope.launch(block = ScrollToServiceTask(this, service, null))
    }

    fun loadTemplates() {
        lifecycleScope.launch(block = LoadTemplatesTask(this, null))
    }

    /**
     * The template is always stored as selected first. Without billing support a pro template is
     * only previewed. Otherwise checkTemplateImages decides: GRANTED does nothing more here,
     * REQUIRES opens the image picker, ERROR runs TemplateAccessTask.
     */
    fun onTemplateSelected(template: Template) {
        viewModel.setSelectedTemplate(template)
        if (!AppPreferences.isBillingSupported() && template.requiredPro == true) {
            viewModel.previewTemplate(template)
            return
        }
        when (viewModel.checkTemplateImages(template)) {
            ImageAccess.GRANTED -> {}

            ImageAccess.REQUIRES -> {
                // The picker gets as many current cut-outs as the template has replaceable
                // concepts, each as its asset URI or else its origin URI. Example: 2 replaceable
                // concepts out of 3 with 4 cut-outs send the first 2 URIs; with 1 cut-out only
                // that one is sent.
                val imageCount = template.nonNullConcepts.count { it.isReplaceable == true }
                val uris = viewModel.removedImageDataList.map { it.assetUri ?: it.originUri }.take(imageCount)
                val intent = Intent(this, TemplateImagePickerActivity::class.java).apply {
                    putExtra("template", template)
                    putExtra("shouldReturnResult", true)
                    putParcelableArrayListExtra("inputUris", ArrayList(uris))
                }
                templateImagePickerLauncher.launch(intent)
            }

            ImageAccess.ERROR -> {
                lifecycleScope.launch(block = TemplateAccessTask(this, null))
            }
        }
    }

    /**
     * Filter tabs, selected LUT and adjust values always follow the state; only the slider's
     * visibility depends on earlier renders.
     */
    fun renderFilterState(state: EditorUiState) {
        binding.menuView.menuFilter.setFilterTabs(state.filterTabs)
        val menuFilter = binding.menuView.menuFilter
        val selectedFilter = state.selectedFilter
        menuFilter.setSelectedFilter(selectedFilter?.lut)
        // The slider may appear only while firstLoad is true or while it is already visible, and
        // only for an adjustable LUT. Example: firstLoad true and an adjustable LUT give true, and
        // updateSliderVisibility clears firstLoad; once the slider has become GONE, later
        // adjustable filters give false.
        val showSlider = if (firstLoad || binding.intensitySlider.visibility == View.VISIBLE) {
            selectedFilter?.lut?.canAdjust() == true
        } else {
            false
        }
        updateSliderVisibility(showSlider)
        // The value is set for every adjustable LUT, even while the slider stays hidden, so it
        // holds the stored intensity when it reappears.
        if (selectedFilter?.lut?.canAdjust() == true) {
            binding.intensitySlider.value = selectedFilter!!.intensity
        }
        binding.menuView.menuAdjust.setAdjustValues(state.adjustValues)
    }

    /** The tabs as the bar shows them: without the assistant tab when remote config leaves it out. */
    internal fun shownTabs(): List<NavigationStack> =
        if (RemoteConfig.services().any { it.label == "assistant" }) NavigationStack.entries
        else NavigationStack.entries.filter { it != NavigationStack.ASSISTANT }

    /**
     * firstLoad is cleared only by a show request, so a hide, or a render without an adjustable
     * LUT, does not use up the first automatic showing.
     */
    fun updateSliderVisibility(show: Boolean) {
        if (show) {
            firstLoad = false
        }
        val tabs = shownTabs()
        // Slider and label show only when asked and the selected position is FILTERS in the shown
        // list; getOrNull turns -1 (no tab selected) or an out-of-range position into no match.
        val isFiltersTab = tabs.getOrNull(binding.tabLayout.selectedTabPosition) == NavigationStack.FILTERS
        binding.intensitySlider.visibility = if (show && isFiltersTab) View.VISIBLE else View.GONE
        binding.intensityLabel.visibility = if (show && isFiltersTab) View.VISIBLE else View.GONE
        val isTemplatesTab = tabs.getOrNull(binding.tabLayout.selectedTabPosition) == NavigationStack.TEMPLATES
        // The view with this id is hidden while the slider is asked for or the templates tab is
        // selected; otherwise it shows only when showBanner is true and isPremium is false. A
        // missing view is skipped on both paths.
        if (!show && !isTemplatesTab) {
            val view = findViewById<View>(2131363459)
            if (view != null) {
                view.visibility =
                    if (!viewModel.showBanner.value || viewModel.isPremium.value) View.GONE else View.VISIBLE
            }
        } else {
            val view = findViewById<View>(2131363459)
            if (view != null) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Unsaved changes mean a last history entry that is not in savedSnapshots, which brings up a
     * confirmation. Empty history, or a last entry already saved, finishes at once. Example:
     * entries [a, b] with savedSnapshots {b} finish; with {a} they ask.
     */
    override fun onBackPressed() {
        val viewModel = viewModel
        val history = viewModel.editHistory
        // còn thay đổi chưa lưu thì hỏi trước khi thoát
        if (history.entries.lastOrNull() != null &&
            !viewModel.savedSnapshots.contains(history.entries.lastOrNull())
        ) {
            val message = getString(2132018377)
            showConfirmDialog(message = message, onOKCallback = { EditorActions(this, 6)() }, onCancelCallback = { SimpleActions<Unit>(1)() })
        } else {
            finish()
        }
    }

    /**
     * The tab positions below index into tabs, which is filtered by the same rule as shownTabs, so
     * positions read later through shownTabs match the bar built here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topAppBar = binding.topAppBar
        val tabLayout = binding.tabLayout
        android.support.v4.media.session.a_2.P(topAppBar)
        android.support.v4.media.session.a_2.O(tabLayout, 0.0f)
        setContentView(binding.root)
        // Each callback slot gets its own EditorCallbacks instance for this activity.
        binding.topAppBar.setOnClicksListener(EditorCallbacks(this))
        binding.menuView.setSelectedTab(NavigationStack.TOOLS)
        val menuView = binding.menuView
        menuView.setCallbacks(EditorCallbacks(this))
        menuView.setTextMenuCallbacks(EditorCallbacks(this))
        binding.menuView.menuAdjust.adjustListener = EditorCallbacks(this)
        binding.menuView.menuAssistant.setCallbacks(EditorCallbacks(this))

        // Same rule as shownTabs: the assistant tab exists only when remote config lists a service
        // labelled "assistant"; the two must keep the same rule or tab positions disagree.
        val services = RemoteConfig.services().map { it.label }
        // ẩn tab assistant nếu danh sách service không có
        val tabs: List<NavigationStack> = if (services.contains("assistant")) {
            NavigationStack.entries
        } else {
            NavigationStack.entries.filter { it != NavigationStack.ASSISTANT }
        }

        binding.tabLayout.setTabsWithIcons(tabs.map { getString(it.titleRes) to it.iconRes })
        val tabLayoutView: TabLayout = binding.tabLayout
        val defaultTab = NavigationStack.TOOLS
        tabLayoutView.getTabAt(1)?.select()
        // The handler gets the same filtered list, so it maps positions the way the bar was built.
        binding.tabLayout.setOnTabSelectedCallback(TabSelectedHandler(3, tabs, this))

        // The starting tab comes from the "service" extra. Assistant falls back to TOOLS when the
        // bar has none, because getTabAt returns null for the -1 index. Filters is always in the
        // list. Any other value, or no extra, starts on TOOLS.
        when (intent.getStringExtra("service")) {
            "assistant" -> {
                val tab = binding.tabLayout.getTabAt(tabs.indexOf(NavigationStack.ASSISTANT))
                    ?: binding.tabLayout.getTabAt(tabs.indexOf(defaultTab))
                binding.tabLayout.selectTab(tab, true)
            }

            "filters" -> {
                val tab = binding.tabLayout.getTabAt(tabs.indexOf(NavigationStack.FILTERS))
                binding.tabLayout.selectTab(tab, true)
            }

            else -> {
                val tab = binding.tabLayout.getTabAt(tabs.indexOf(defaultTab))
                binding.tabLayout.selectTab(tab, true)
            }
        }

        // The preview data is requested with a size resolver on the canvas view and queued on the
        // loader.
        val imageLoader = ImageLoader.get(this)
        val request = ImageRequestBuilder(this)
        request.data = viewModel.previewData()
        val canvasView = binding.canvasView
        request.sizeResolver = ViewSizeResolver(canvasView, true)
        request.resetResolvedValues()
        imageLoader.enqueue(request.build())

        // InitialLoadTask runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = InitialLoadTask(this, null))
        binding.compareButton.setOnTouchListener(CompareTouchListener(this, 0))
        binding.applyButton.setOnClickListener { app.editor.MainEditorMenuCallback(this).onSave() }
        // Assigns bottomSheetHelper: a popup in popupContainer at the TOP position, bound to
        // lifecycleScope, with EditorActions 2 among its arguments.
        bottomSheetHelper = ViewStubLazy(
            binding.popupContainer,
            PopupContentFactory(1),
            PopupPosition.TOP,
            true,
            EditorActions(this, 2),
            lifecycleScope,
            true
        )
        binding.intensitySlider.addOnChangeListener(IntensityChangeListener(this, 0))
        binding.intensitySlider.addOnSliderTouchListener(IntensityTouchListener(this, 0))
        binding.canvasView.setGraphicListener(EditorCallbacks(this))
        binding.canvasView.setTemplateClickListener(EditorActions(this, 3))
        binding.progressOverlay.setOnCancelClickListener(EditorActions(this, 4))

        // Observers start only after every listener and bottomSheetHelper are set, so anything a
        // first emission touches is already in place.
        launchAndCollect(this, UiStateObserver(this, null))
        launchAndCollect(this, FilterStateObserver(this, null))
        launchAndCollect(this, AdjustStateObserver(this, null))
        launchAndCollect(this, TopBarStateObserver(this, null))
        launchAndCollect(this, LoadingStateObserver(this, null))
        launchAndCollect(this, ProPresetObserver(this, null))
        launchAndCollect(this, TemplateStateObserver(this, null))
        // actionEvents is handed on read-only as a SharedFlow, with EventCollector as its
        // collector.
        val actionEvents = viewModel.actionEvents.asSharedFlow()
        org.tensorflow.lite.a_2.h(actionEvents, this, Lifecycle.State.CREATED, EventCollector(this, 0))
        launchAndCollect(this, CanvasStateObserver(this, null))
        launchAndCollect(this, ShowSaveDonePopupTask(this, null))
        // These five observers each run through run() in their own lifecycleScope coroutine
        // instead of launchAndCollect.
        lifecycleScope.launch { app.editor.DailyLimitObserver(this@MainEditorActivity).run() }
        lifecycleScope.launch { app.editor.AiEffectCanvasObserver(this@MainEditorActivity).run() }
        lifecycleScope.launch { app.editor.StickerTabsObserver(this@MainEditorActivity).run() }
        lifecycleScope.launch { app.editor.TemplateListObserver(this@MainEditorActivity).run() }
        lifecycleScope.launch { app.editor.AdjustMenuObserver(this@MainEditorActivity).run() }
        launchAndCollect(this, app.editor.AssistantUiObserver(this))
        launchAndCollect(this, UpdateRemoveTextWireViewsTask(this, null))
        launchAndCollect(this, ServiceStateObserver(this, null))
        launchAndCollect(this, TextInputObserver(this, null))
        launchAndCollect(this, MenuStateObserver(this, null))
        launchAndCollect(this, TabStateObserver(this, null))
        launchAndCollect(this, PremiumStateObserver(this, null))
        launchAndCollect(this, BannerStateObserver(this, null))
        launchAndCollect(this, ErrorMessageObserver(this, null))

        // Logged on every onCreate, so also when the activity is recreated.
        val bundle = Bundle()
        Analytics.get().logEvent("PREVIEW_LAUNCH", bundle)
    }

    /**
     * onScreenResumed runs on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    /** After a save the saved-image popup shows once; a service tile picked there runs on the saved image. */
    fun showSaveDonePopupIfNeeded(state: app.editor.SaveImageUiState) {
        // The popup needs both the flag and a result; a tile picked in it is passed to
        // handleServiceSelected as a String label.
        if (state.showSaveDonePopup && state.saveImageResult != null) {
            showSaveImageDialog(state.saveImageResult, { _, service -> handleServiceSelected(service as String) })
        }
    }

    /** The editor's view model, as the daily limit observer reads it. */
    fun viewModel(): EditorViewModel = viewModel

    /** A free user reached [service]'s daily limit: the service dialog offers the premium plans. */
    fun showDailyLimitUsagePopup(service: String) {
        // Unlike handleIncomingService, this path does not call dismissDialog.
        val dialog = ServiceDialogFragment()
        dialog.arguments = com.bumptech.glide.c_2.j("service" to service, "media_type" to "photo")
        dialog.show(supportFragmentManager, null)
    }

    /** A service picked in the menu: launched as [launchService] does. */
    fun handleServiceSelected(service: String) = launchService(service)

    /** Shows or hides the filter intensity slider. */
    fun showLutIntensity(show: Boolean) = updateSliderVisibility(show)

    /**
     * Follows the remove text / remove wire state: the progress overlay shows while a detection
     * runs; a wire detection asked for offline shows the no-internet dialog and a failed erase the
     * API error dialog, each once (the flag is cleared when its dialog shows).
     */
    fun updateRemoveTextWireViews(state: app.editor.RemoveTextWireUiState) {
        // Either detection RUNNING keeps the overlay visible; any other pair of states hides it.
        val detecting = state.textDetection == DetectionState.RUNNING || state.wireDetection == DetectionState.RUNNING
        binding.progressOverlay.visibility = if (detecting) View.VISIBLE else View.GONE
        if (state.showNoInternet) {
            showInternetErrorDialog()
            viewModel.removeTextWireState.update { it.copy(showNoInternet = false) }
        }
        if (state.hasError) {
            showApiErrorDialog()
            viewModel.removeTextWireState.update { it.copy(hasError = false) }
        }
    }

    /**
     * The saved-image dialog, under the name the editor's callbacks dismiss it by once a tool was
     * picked from it.
     */
    val dialogFragment: androidx.fragment.app.DialogFragment? get() = saveImageDialog

    /** Shows or hides the tool panel over the menu (the filter intensity slider). */
    fun showToolPanel(show: Boolean) = updateSliderVisibility(show)

    companion object {
        /** [showProPresetDialog] in the static form the editor's callbacks call. */
        @JvmStatic
        fun showProPresetDialog(activity: MainEditorActivity) = activity.showProPresetDialog()

        /** The tool a quick-access tab stands for ([tabToService]); null for tools and portrait. */
        @JvmStatic
        fun modeForTab(activity: MainEditorActivity, tab: NavigationStack): String? = activity.tabToService(tab)

        /**
         * A new AI effect result is not saved yet and the user picked another tab: asks to save it
         * first. Saving runs the editor's save; either answer drops the prompt, so the next tab
         * change goes through.
         */
        @JvmStatic
        fun showExportPrompt(activity: MainEditorActivity) {
            // On OK the prompt is dismissed and then loadTemplates runs; cancel only dismisses the
            // prompt.
            activity.showConfirmDialog(
                message = activity.getString(R.string.msg_save_ai_effect_first),
                onOKCallback = {
                    activity.viewModel.dismissExportPrompt()
                    activity.loadTemplates()
                },
                onCancelCallback = { activity.viewModel.dismissExportPrompt() },
            )
        }

        /**
         * Opens the editor on [uri] with the tool [presetAction] as its "service" (the tab or tool it
         * starts on) and the home-sample flag; [textPrompt] is the item to preselect ("item_id").
         * A [template] with its cut-out images ([removedImage]) is what the templates tab reads.
         */
        @JvmStatic
        fun open(
            activity: Activity,
            uri: Uri?,
            presetAction: String?,
            isSampleImage: Boolean,
            textPrompt: String? = null,
            template: Template? = null,
            removedImage: List<RemovedImageData>? = null,
        ) {
            // uri, service, sample flag and item_id are always put, even when null; template and
            // cut-out list are added only when given and are read back by handleIncomingService
            // under the same keys.
            val intent = Intent(activity, MainEditorActivity::class.java)
                .putExtra("uri", uri)
                .putExtra("service", presetAction)
                .putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                .putExtra("item_id", textPrompt)
            if (template != null) intent.putExtra("template", template)
            if (removedImage != null) {
                intent.putParcelableArrayListExtra("removed_image_data_list", ArrayList(removedImage))
            }
            // Started without a result launcher, so nothing comes back to the caller.
            activity.startActivity(intent)
        }
    }
}
