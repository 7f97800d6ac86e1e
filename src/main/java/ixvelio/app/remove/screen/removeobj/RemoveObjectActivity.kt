/*
 * Runs the object-removal editor screen. It wires the tool switcher, the manual brush tools, the
 * auto AI object list and the snap pad to RemoveObjectViewModel, and sends erase, undo, redo and
 * quality events on to it. Results come back through collectors launched in lifecycleScope and
 * through updateToolbarState, which combines the view model's erase history with the pad's stroke
 * history. A two-page tutorial overlay and several onboarding tooltips are gated by boolean
 * preferences. The "tab" intent extra, when "auto_ai", preselects the auto tool and suppresses
 * both the tutorial and the tab tooltip.
 */
package ixvelio.app.remove.screen.removeobj

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Z_2
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import common.AppContextHolder
import common.EditorCanvasBinding
import databinding.LayoutTooltipAutoAiBinding
import databinding.LayoutTooltipMixModeBinding
import databinding.LayoutTooltipTabOnboardingBinding
import databinding.RemoveObjectBinding
import drawing.PlusV2
import app.remove.premium.BaseEditorActivity
import app.remove.premium.SubscriptionViewModel
import events.EditorEvent
import extensions.setStatusBarColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.AppPreferences
import removeobject.ImageQuality
import removeobject.RemoveObjectEvent
import app.removeobj.ui.RemoveObjectViewModel
import app.removeobj.ui.LifecycleCollectorLambda
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import tooltip.EditorTool
import tooltip.TooltipPosition
import app.remove.bindings.ViewStubLazy
import tutorial.CustomDialogs
import tutorial.DialogStoreUtil

class RemoveObjectActivity : BaseEditorActivity() {

    @Suppress("PrivatePropertyName")
    private val TAG = "RemoveObjectActivity"

    /**
     * Resolved lazily through Koin. The same instance also serves as the subscription view model
     * and as editorViewModel.
     */
    override val viewModel: RemoveObjectViewModel by viewModel()

    /** The same view model, typed for the toolbar callbacks that undo, redo and revert erases. */
    override val editorViewModel: RemoveObjectViewModel
        get() = viewModel

    init {
        registerForActivityResult(Z_2(2)) {

        }
    }

    /**
     * NONE skips synchronization, so the binding must only be touched on the main thread. Its
     * first access is setContentView in onCreate.
     */
    val binding: RemoveObjectBinding by lazy(LazyThreadSafetyMode.NONE) {
        RemoveObjectBinding.inflate(layoutInflater)
    }

    /** The erase session id, as the compare button's analytics names the session. */
    fun viewModel2Name(): String = viewModel.sessionId.orEmpty()

    override fun getSubscriptionViewModel(): SubscriptionViewModel {
        return viewModel
    }

    /**
     * Stays null until tutorialStub is inflated. startTutorialShowHide checks it so the stub is
     * inflated at most once.
     */
    private var tutorialBinding: EditorCanvasBinding? = null

    /**
     * Assigned in onCreate. Its dismiss lambda refers to the stub itself, which works because that
     * lambda only runs after the assignment.
     */
    private lateinit var autoAiTooltipStub: ViewStubLazy
    /**
     * Nullable because the done button set up in its own bind lambda refers back to it, so the
     * calls go through ?. here and in setUpOnboardingTooltip.
     */
    private var tabOnboardingTooltipStub: ViewStubLazy? = null
    private lateinit var mixModeOnboardingTooltipStub: ViewStubLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        a_2.O(binding.toolDropsContainer, 0f)
        // Runs before the rest of the wiring, so undo, redo, done, preview and erase start out
        // matching the current histories.
        updateToolbarState()
        binding.vSnapPad.setMiniMapView(binding.miniMapView)
        autoAiTooltipStub = ViewStubLazy(
            binding.autoAiTooltipStub,
            { LayoutTooltipAutoAiBinding.bind(it) },
            TooltipPosition.TOP,
            true,
            { autoAiTooltipStub.dismiss() },
            lifecycleScope,
            true
        )
        // Shared by the auto AI switch and the tab onboarding done button, so both show or dismiss
        // the same tooltip.
        val onSwitchClick: (Boolean) -> Unit = { checked ->
            if (checked) {
                autoAiTooltipStub.show(true)
            } else {
                autoAiTooltipStub.dismiss()
            }
        }
        binding.autoAiSwitch.setOnSwitchClickListener { onSwitchClick(it) }
        mixModeOnboardingTooltipStub = ViewStubLazy(
            binding.mixModeTooltipStub,
            { LayoutTooltipMixModeBinding.bind(it) },
            TooltipPosition.TOP,
            true,
            { mixModeOnboardingTooltipStub.dismiss() },
            lifecycleScope,
            true,
            5000L
        )
        // The done button first closes this tooltip and then acts like the switch being turned on,
        // which shows the auto AI tooltip.
        tabOnboardingTooltipStub = ViewStubLazy(
            binding.tabOnboardingTooltipStub,
            {
                LayoutTooltipTabOnboardingBinding.bind(it).apply {
                    btnDone.setOnClickListener {
                        tabOnboardingTooltipStub?.dismiss()
                        onSwitchClick(true)
                    }
                }
            },
            TooltipPosition.TOP,
            false
        )
        setupBottomBar(binding.bottomBar, R.string.remove_bjects)
        binding.topAppBar.apply {
            a_2.P(this)
            setSaveButtonVisible(false)
            setBackButtonVisible(false)
        }
        // Top bar clicks go through onEditorEvent, so undo and redo are handled in one place along
        // with the other events.
        binding.topAppBar.setOnClicksListener {
            onEditorEvent(it)
        }
        binding.btnErase.setOnClickListener {
            onEditorEvent(RemoveObjectEvent.Erase)
        }
        // Holding the button also shows the original picture over the canvas (compare mode 5).
        binding.resultView.setOriginalImage(viewModel.imageUri)
        val compareTouchListener = app.editor.CompareTouchListener(this, 5)
        // Returning false leaves the button's own touch handling in place. The pad ignores touches
        // from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and CANCEL is included so the pad is
        // not left disabled when a gesture is interrupted.
        binding.btnPreview.setOnTouchListener { _, event ->
            compareTouchListener.onTouch(binding.btnPreview, event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.vSnapPad.disableTouch()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.vSnapPad.enableTouch()
                }
            }
            return@setOnTouchListener false
        }
        binding.toolSwitcherRemoveObject.setOnToolSelectedListener {
            binding.manualTools.showTool(it)
            // The auto AI tab shows the objects found on the photo; the first visit starts the scan.
            binding.autoTool.isVisible = it == EditorTool.AUTO
            if (it == EditorTool.AUTO) viewModel.detectObjects()
        }
        binding.manualTools.apply {
            setOnBrushSizeChanged {
                viewModel.setRadiusBrush(it)
            }
            setOnBrushTypeChanged {
                viewModel.setBrushType(it)
            }
            setOnTabChanged {
                // The brush mode is set on both the pad and the view model, so the strokes drawn
                // and the erase request use the same mode.
                this@RemoveObjectActivity.binding.vSnapPad.setBrushMode(it.brushMode)
                viewModel.setBrushMode(it.brushMode)
            }
        }
        binding.autoTool.apply {
            setOnObjectSelect {
                // On enable, the view model is switched before the tooltip appears. On disable,
                // the tooltip is dismissed first.
                if (it) {
                    viewModel.setAutoAiEnable()
                    autoAiTooltipStub.show(true)
                } else {
                    autoAiTooltipStub.dismiss()
                    viewModel.setAutoAiDisable()
                }
            }
            setOnSelectAll {
                binding.vSnapPad.setSelectAll(it)
            }
        }
        // An object picked in the list is picked on the pad too, for the erase.
        binding.autoTool.onObjectSelect = app.removeobj.ui.RemoveObjectStateCallback(this, 1)
        binding.vSnapPad.apply {
            setToggleMaskSelect {
                viewModel.setMethodEraser(it)
            }
            onBrushChange = {
                viewModel.setBrush(it)
            }
        }
        // updateRemoveButtonVisibility reads pro.value, so a subscription change has to refresh
        // the toolbar and the removal tip.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.pro.collect {
                updateToolbarState()
            }
        }
        // The view model's flows (action state, ui state, preview, removed ids) reach the views.
        lifecycleScope.launch { LifecycleCollectorLambda(this@RemoveObjectActivity).invoke() }
        // The same extra is read again in setupTab and setUpOnboardingTooltip, so all three must
        // agree on the "auto_ai" value.
        val tab = intent.getStringExtra("tab").orEmpty()
        if (tab == "auto_ai") {
            binding.toolSwitcherRemoveObject.setSelectedTool(EditorTool.AUTO)
        }
        Firebase.analytics.logEvent("REMOVE_OBJECT_LAUNCH", Bundle())
    }

    /**
     * Exports at BEST quality with the pad's restore mask. onImageQualityChanged reuses this
     * method.
     */
    override fun setupEditor() {
        viewModel.exportImage(
            ImageQuality.BEST,
            binding.vSnapPad.restoreMaskBitmap
        )
    }

    /**
     * The tutorial starts unless the tab is "auto_ai". It needs either preference still false: for
     * example, SHOWN_AI_TUTORIAL true with show_brush false still starts it. Only
     * dismissAiTutorial sets both to true.
     */
    override fun setupTab() {
        val tab = intent.getStringExtra("tab").orEmpty()
        if (tab != "auto_ai") {
            val isShownAiTutorial =
                AppPreferences.getBooleanPref(AppContextHolder.appContext(), "SHOWN_AI_TUTORIAL", false)

            if (!isShownAiTutorial ||
                !AppPreferences.getBooleanPref(AppContextHolder.appContext(), "show_brush", false)
            ) {
                startTutorialShowHide()
            }
        }
        setUpOnboardingTooltip()
    }

    private fun setUpOnboardingTooltip() {
        val tab = intent.getStringExtra("tab").orEmpty()
        // The tooltip shows only when the tab is not "auto_ai", both tutorial preferences are
        // true, the onboarding flag is still false and billing is not supported. So on the launch
        // that shows the tutorial, the tooltip is skipped. The flag is written right after
        // showing, so later launches skip it too.
        if (tab == "auto_ai" ||
            !AppPreferences.getBooleanPref(AppContextHolder.appContext(), "SHOWN_AI_TUTORIAL", false) ||
            !AppPreferences.getBooleanPref(AppContextHolder.appContext(), "show_brush", false) ||
            AppPreferences.getBooleanPref(
                AppContextHolder.appContext(), "IS_TURN_ON_SUPER_ERASE_ONBOARDING_SHOWN", false
            ) ||
            AppPreferences.isBillingSupported()
        ) {
            return
        }
        tabOnboardingTooltipStub?.show(true)
        AppPreferences.putBooleanPref(
            AppContextHolder.appContext(), "IS_TURN_ON_SUPER_ERASE_ONBOARDING_SHOWN", true
        )
    }

    /**
     * Second tutorial page. Making btnBack visible is what tells the skip handler that this page
     * is current.
     */
    private fun showBrushTutorial() {
        Firebase.analytics.logEvent("TUTORIAL_VIEW_BRUSH_LAUNCH", Bundle())
        tutorialBinding?.apply {
            btnSkip.setText(R.string.skip_all_tool_tutorial)
            textTitle.setText(R.string.aiToolsTutorialTitle2)
            btnBack.visibility = View.VISIBLE
            background.visibility = View.INVISIBLE
            lottieView.apply {
                setAnimation(R.raw.brush_tutorial)
                playAnimation()
            }
        }
    }

    /**
     * First tutorial page. Hiding btnBack makes the next skip advance to the brush page instead of
     * closing.
     */
    private fun showAiTutorial() {
        tutorialBinding?.root?.visibility = View.VISIBLE
        tutorialBinding?.apply {
            btnSkip.setText(R.string.skip_all_tool_tutorial)
            textTitle.setText(R.string.aiToolsTutorialTitle1)
            btnBack.visibility = View.INVISIBLE
            background.visibility = View.VISIBLE
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimation(R.raw.ai_object_erasor)
            lottieView.playAnimation()
        }
    }

    /**
     * Sets both preferences that setupTab and setUpOnboardingTooltip check, so the tutorial stops
     * starting on later launches.
     */
    private fun dismissAiTutorial() {
        setStatusBarColor(android.R.color.transparent, true)
        tutorialBinding?.root?.visibility = View.GONE
        AppPreferences.putBooleanPref(AppContextHolder.appContext(), "SHOWN_AI_TUTORIAL", true)
        AppPreferences.putBooleanPref(AppContextHolder.appContext(), "show_brush", true)
    }

    private fun startTutorialShowHide() {
        // A ViewStub can only be inflated once. The listener runs during inflate(), stores the
        // binding and shows the first page, and later calls reuse the stored binding.
        if (tutorialBinding == null) {
            binding.tutorialStub.setOnInflateListener { _, inflated ->
                val v = inflated ?: return@setOnInflateListener
                tutorialBinding = EditorCanvasBinding.bind(v).apply {
                    btnSkip.setOnClickListener {
                        // The skip button serves both pages: on the AI page (back hidden) it moves
                        // to the brush page, and on the brush page it closes the tutorial.
                        if (!btnBack.isVisible) {
                            showBrushTutorial()
                        } else {
                            dismissAiTutorial()
                        }
                    }
                    btnBack.setOnClickListener {
                        showAiTutorial()
                    }
                }
                showAiTutorial()
            }
            binding.tutorialStub.inflate()
        } else {
            showAiTutorial()
        }
    }

    /** Brings the toolbar, undo/redo and erase button in line with the current history (popup action 0). */
    fun updateControls() {
        updateToolbarState()
    }

    /**
     * Done and preview depend only on the view model's erase history, not on strokes that are
     * still on the pad.
     */
    fun updateToolbarState() {
        updateRemoveButtonVisibility()
        updateUndoRedoButtons()
        binding.bottomBar.setButtonDoneEnabled(viewModel.history.canUndo())
        binding.btnPreview.visibility = if (viewModel.history.canUndo()) View.VISIBLE else View.GONE
    }

    private fun updateUndoRedoButtons() {
        // Undo is enabled if either history has entries. For example, with no erase yet but one
        // stroke on the pad, undo is enabled while done stays disabled.
        val undoEnabled = viewModel.history.canUndo() || binding.vSnapPad.history.undoStack.isNotEmpty()
        val redoEnabled = viewModel.history.redoStack.isNotEmpty() || binding.vSnapPad.history.redoStack.isNotEmpty()
        with(binding.topAppBar) {
            setUndoButtonEnabled(undoEnabled)
            setRedoButtonEnabled(redoEnabled)
        }
    }

    fun updateRemoveButtonVisibility() {
        val selectionSize = binding.vSnapPad.selectedIds.size
        // Mask paths drawn with the BRUSH_PLUS or LASSO_PLUS tool count as a selection, even when
        // no object id is selected.
        val isStillUsingPlusV1 = (binding.vSnapPad.binding.editor.maskPaths ?: emptyList()).any {
            it.tool == PlusV2.BRUSH_PLUS || it.tool == PlusV2.LASSO_PLUS
        }
        val isUsingPlusV2 = binding.vSnapPad.isUseLassoPlusV2() || binding.vSnapPad.isUseBrushPlusV2()
        val hasSelection = selectionSize > 0 || isStillUsingPlusV1 || isUsingPlusV2
        // The button is hidden while the pad is erasing, even if a selection exists. INVISIBLE
        // keeps its layout space.
        val shouldBeVisible = hasSelection && !binding.vSnapPad.isErasing()

        binding.btnErase.apply { visibility = if (shouldBeVisible) View.VISIBLE else View.INVISIBLE }

        // Pro users only get the preference marked, without seeing the tip. For others, the tip is
        // set up on every visible update while the preference stays false, because this code never
        // writes it for them.
        if (binding.btnErase.isVisible) {
            if (!AppPreferences.getBooleanPref(
                    AppContextHolder.appContext(), "SHOWN_REMOVAL_TUTORIAL", false
                )
            ) {
                if (viewModel.pro.value.isPro) {
                    AppPreferences.putBooleanPref(
                        AppContextHolder.appContext(), "SHOWN_REMOVAL_TUTORIAL", true
                    )
                } else {
                    DialogStoreUtil.setup(binding.tipAdjust, CustomDialogs.REMOVAL, 80) {
                    }
                }
            }
        }
    }

    override fun onEditorEvent(event: EditorEvent) {
        when (event) {
            is RemoveObjectEvent.ToolsOnboarding -> {
                viewModel.showToolsOnboarding()
            }

            is RemoveObjectEvent.Erase -> {
                // Loading is shown before the request. The pad's selected ids, object types, brush
                // and restore-mask bitmaps and both V2 flags make up the whole erase input.
                showLoading(getString(R.string.erasing))
                viewModel.submitErase(
                    binding.vSnapPad.selectedIds,
                    binding.vSnapPad.selectedObjectTypes,
                    binding.vSnapPad.brushBitmap,
                    binding.vSnapPad.restoreMaskBitmap,
                    binding.vSnapPad.isUseBrushPlusV2(),
                    binding.vSnapPad.isUseLassoPlusV2()
                )
            }

            is RemoveObjectEvent.ExportImageQuality -> {
                onImageQualityChanged()
            }

            // The top bar's undo and redo go through the toolbar callbacks (strokes first, then erases).
            EditorEvent.Undo -> toolbarCallbacks.onUndoClick()

            EditorEvent.Redo -> toolbarCallbacks.onRedoClick()

            else -> {
            }
        }
    }

    override fun onImageQualityChanged() {
        setupEditor()
    }

    override val bottomBar: EditorBottomBar get() = binding.bottomBar

    override fun getBottomPanelView(): View = binding.vSnapPad

    override fun getAnchorView(): View = binding.menuLayout

    /** The erase session, for analytics. */
    val sessionId: String get() = viewModel.sessionId.orEmpty()

    /** The tab onboarding tooltip, for the callbacks that close it. */
    val onboardingTooltip: ViewStubLazy? get() = tabOnboardingTooltipStub

    /**
     * Returns the view model's image URL.
     */
    val modeName: String get() {
        return viewModel.getImageUrl()
    }

    /** The top bar's undo, redo and revert callbacks, acting on this screen. */
    private val toolbarCallbacks by lazy { app.editor.bindings.ListenerHolder(this, 0) }

    /** The view model under the name the state collectors read it. */
    val viewModel2: RemoveObjectViewModel get() = viewModel

    /** The log tag, for the state collectors. */
    val tag: String get() = TAG

    /** The progress dialog with [titles] (the collectors' progress state). */
    fun showLoadingWithTitles(titles: List<String>) = showLoadingTitles(titles)

    /** Opens the tools tutorial (the collectors' tutorial state). */
    fun showToolsTutorial() = startTutorialShowHide()

    /** The object suggestion bubble and the text/wire mask one; this screen shows none. */
    @JvmField var objectSuggestion: tools.SuggestionBubble? = null
    @JvmField var maskSuggestion: tools.SuggestionBubble? = null

    /**
     * Both constants are 0, and stability simply mirrors REQUEST_CODE.
     */
    companion object {
        /** The Compose stability marker of this class, read by its lambdas under two names. */
        const val REQUEST_CODE: Int = 0
        const val stability: Int = REQUEST_CODE
    }
}
