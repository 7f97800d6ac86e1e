/*
 * Runs the image-enhance editor screen and routes every enhance request to the view model.
 * onCreate first builds the face strip's FacesController with this activity as its listener, then
 * wires the buttons, tutorial labels and bottom bar, and only after that starts the screen-state
 * collector that rebuilds the strip. Enhance runs all end in viewModel.runEnhance: a retry uses
 * model 2 with false, a tab event uses that tab's server model, and the error-dialog action passes
 * true with the failed run's image id. The controller reads this activity's binding and view model
 * back through its listener, so the two share the zoom flag and preview choice.
 */
package ixvelio.app.remove.screen.enhance

import analytics.AnalyticsHolder
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Z_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.editor.bindings.EnhanceImageBinding
import app.remove.premium.BaseEditorActivity
import enhance.EnhanceViewModel
import enhance.LifecycleLauncher
import enhance.RetryEnhance
import android.net.Uri
import app.editor.listeners.ModelSelectListener
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ui.ErrorType
import ui.ShowError
import enhancement.FacesListener
import enhancement.IconTab
import events.EditorScreenState
import events.ErrorDialogType
import flows.OnEachFlow
import kotlinx.coroutines.launch
import layouts.EditorCanvasBinding
import observers.LifecycleFlowObserver
import app.preferences.AppPreferences
import retry.RetryListener
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.EditorBottomBar
import statusbar.TransparentStatusBar
import subscriptions.FlowSubscription

class EnhanceImageActivity : BaseEditorActivity(), FacesListener, RetryListener {
    /**
     * Created on first access by the ViewModelProvider scoped to this activity, so it is kept
     * across configuration changes as any ViewModel is; NONE skips lazy synchronization.
     */
    override val viewModel: EnhanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[EnhanceViewModel::class.java]
    }

    /**
     * One inflated binding serves setContentView, every view getter below and FacesController, so
     * they all touch the same view tree.
     */
    val binding: EnhanceImageBinding by lazy(LazyThreadSafetyMode.NONE) {
        EnhanceImageBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before the screen-state collector starts, because that collector calls
     * requestModelBuild on it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var faceController: FacesController
    /**
     * Nothing here assigns it, and while it is null each step of showTutorial is skipped.
     */
    var tutorialBinding: EditorCanvasBinding? = null
    /**
     * Filled in onCreate with the three step labels; variantLabels and modelButtons return this
     * same list, so they are empty until then.
     */
    var textViews: List<TextView> = emptyList()

    private val resultLauncher = registerForActivityResult(Z_2(2)) { }

    /**
     * Launched in lifecycleScope, so opening the result is cancelled if the activity is destroyed
     * first.
     */
    override fun setupEditor() {
        lifecycleScope.launch {
            viewModel.openEnhancedImage(this@EnhanceImageActivity)
        }
    }

    override val bottomBar: EditorBottomBar get() = binding.bottomBar

    override fun getBottomPanelView(): View = binding.rootBottomPanel

    override fun getAnchorView(): View = binding.viewAnchor

    override fun onBackPressed() {
        // The event is logged before exitEditor runs.
        AnalyticsHolder.get().logEvent("EDITOR_ENHANCE_CLICK_BACK", Bundle())
        exitEditor()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        a_2.O(binding.layoutHeader, 0f)
        a_2.O(binding.viewBottomLine, 46f)
        faceController = FacesController(this@EnhanceImageActivity)
        faceController.setListener(this@EnhanceImageActivity)
        binding.rvFace.layoutManager = LinearLayoutManager(
            this@EnhanceImageActivity,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        binding.rvFace.setController(faceController)
        binding.btnAddDeviation.setOnClickListener {
            onViewClick(5)
        }
        binding.btnRemoveDeviation.setOnClickListener {
            onViewClick(6)
        }
        textViews = listOf(
            binding.tutorialStep1,
            binding.tutorialStep2,
            binding.tutorialStep3
        )
        // Labels are numbered from 1: index 0 gets the string formatted with 1, and index 2 with
        // 3.
        textViews.forEachIndexed { index, view ->
            view.text = getString(2132017666, index + 1)
        }
        binding.btnContinue.setOnClickListener {
            onViewClick(7)
        }
        binding.viewNetworkError.setOnClickListener {
            // Code 8 reruns the enhancement, so tapping the inline network-error view retries.
            onViewClick(8)
        }
        // The enhance button runs the enhancement again, as a retry does.
        binding.enhanceButton.setOnClickListener {
            retry()
        }

        // The bottom panel reports to this activity, and FacesController sets its resetZoom before
        // switching previews.
        binding.rootBottomPanel.listener = this@EnhanceImageActivity
        setupBottomBar(
            binding.bottomBar,
            2132018791,
        )
        a_2.P(binding.rvFaceImage)

        // Screen state is collected by an observer bound to the activity lifecycle
        val screenStateFlow = OnEachFlow(3, viewModel.screenState) {
            // Each screen-state emission rebuilds the face strip, so selection and face changes
            // are redrawn.
            faceController.requestModelBuild()
        }
        val subscription = FlowSubscription()
        subscription.flow = screenStateFlow
        // Errors from the flow go to an empty handler, so a failing state flow is dropped without
        // a crash.
        subscription.onError = { }
        lifecycle.addObserver(LifecycleFlowObserver(subscription, 2))

        // Faces load in their own coroutine, separately from the screen-state collection above.
        lifecycleScope.launch {
            viewModel.loadFaces()
        }
        // The slider, face strip, result, busy flag and screen states follow the view model while
        // the screen is started.
        lifecycleScope.launch { LifecycleLauncher(this@EnhanceImageActivity)() }
        // Button i gets a listener with index i, so the three labels pick indices 0, 1 and 2.
        modelButtons.forEachIndexed { index, button -> button.setOnClickListener(ModelSelectListener(this, index, 1)) }

        AnalyticsHolder.get().logEvent("EDITOR_ENHANCE_LAUNCH", Bundle())

        // Read, incremented and stored back: a stored 4 becomes 5, since the prefix ++ writes the
        // new value.
        var open = AppPreferences.getIntPref(IxveLioApplication.appContext(), "OPEN_ENHANCE_IMAGE_COUNT")
        AppPreferences.putIntPref(
            IxveLioApplication.appContext(),
            "OPEN_ENHANCE_IMAGE_COUNT",
            ++open,
        )
    }

    override fun showErrorDialog(
        errorType: ErrorDialogType,
        errorMessage: String?,
        action: ((Any?) -> Any?)?,
    ) {
        // The base dialog shows first; for network or timeout errors the inline network-error view
        // is also shown, and tapping it retries.
        super.showErrorDialog(errorType, errorMessage, action)
        if (errorType == ErrorDialogType.NETWORK ||
            errorType == ErrorDialogType.TIMEOUT
        ) {
            binding.viewNetworkError.visibility = View.VISIBLE
        }
    }

    override fun onUiEvent(uievent: EditorScreenState) {
        // Only IconTab is handled; any other state is ignored.
        when (uievent) {
            is IconTab -> {
                viewModel.runEnhance(uievent.serverModel, false)
            }
        }
    }

    override fun retry() {
        // A fixed model 2 with false; only the error-dialog action in onEnhanceFailed passes true.
        viewModel.runEnhance(2, false)
    }

    fun showTutorial() {
        // The preference is written before any null check, so the tutorial counts as shown even
        // when tutorialBinding is null.
        AppPreferences.putBooleanPref(
            IxveLioApplication.appContext(),
            "SHOWN_ENHANCE_MODELS_TUTORIAL",
            true,
        )
        val bundle = Bundle()
        AnalyticsHolder.get().logEvent(
            "TUTORIAL_VIEW_SELECT_MODEL_LAUNCH",
            bundle,
        )
        tutorialBinding?.let {
            it.tutorialStep1.text = getString(2132017666, 1)
        }
        tutorialBinding?.let {
            it.tutorialStep2.text = getString(2132017666, 2)
        }
        tutorialBinding?.let {
            it.tutorialStep3.text = getString(2132017666, 3)
        }
        tutorialBinding?.let {
            it.tutorialStep1.setOnClickListener {
                onViewClick(0)
            }
        }
        tutorialBinding?.let {
            it.tutorialStep2.setOnClickListener {
                onViewClick(1)
            }
        }
        tutorialBinding?.let {
            it.tutorialStep3.setOnClickListener {
                onViewClick(2)
            }
        }
        tutorialBinding?.let {
            it.rootTutorialStep1.visibility = View.VISIBLE
        }
        tutorialBinding?.let {
            it.rootTutorialStep2.visibility = View.GONE
        }
        tutorialBinding?.let {
            // The continue button is anchored above the clickable step-one view and aligned to its
            // start, with zero horizontal bias.
            it.btnContinue.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomToTop = R.id.tutorial_step1_can_click
                startToStart = R.id.tutorial_step1_can_click
                marginStart = resources.getDimensionPixelSize(2131165815)
                horizontalBias = 0f
            }
        }
        tutorialBinding?.let {
            it.tvGoText.setText(2132019072)
        }
        tutorialBinding?.let {
            it.btnContinue.setText(2132017461)
        }
        tutorialBinding?.let {
            it.btnContinue.setOnClickListener {
                onViewClick(3)
            }
        }
        tutorialBinding?.let {
            // A tap anywhere on the tutorial root sends code 4, which hides it.
            it.root?.setOnClickListener {
                onViewClick(4)
            }
        }
    }

    private fun onViewClick(action: Int) {
        // Only codes 4 and 8 act: 4 hides the tutorial and 8 retries; every other code has no
        // effect.
        when (action) {
            4 -> hideTutorial()
            8 -> retry()
        }
    }

    fun hideTutorial() {
        // Both the root and the binding may be null, so a tutorial that was never inflated is
        // skipped; the status bar is set transparent either way.
        tutorialBinding?.root?.visibility = View.GONE
        TransparentStatusBar.apply(
            this,
            android.R.color.transparent,
            true,
        )
    }

    /** The view model under the name the screen's collectors use. */
    val viewModel2: EnhanceViewModel get() = viewModel

    /** The model labels: each picks that result variant of the faces. */
    val variantLabels: List<TextView> get() = textViews

    /** The same labels as the model buttons. */
    val modelButtons: List<TextView> get() = textViews

    /** The models tutorial once inflated. */
    var tutorialView: View? = null

    /** The last failure the view model reported, shown by [onEnhanceFailed]. */
    var lastError: ShowError? = null

    /**
     * The picked photo is the slider's before image: unless a result is already there, its first
     * enhance starts (at 2x, as a retry does).
     */
    fun loadIntoSlider(slider: BeforeAfterImageSlider, uri: Uri) {
        // A null final result means no enhancement yet; the zoom reset is set before retry starts
        // the run.
        if (viewModel.finalResultState.value == null) {
            slider.resetZoom = true
            retry()
        }
    }

    /** An enhance failed: loading ends and the error is offered with its retry. */
    fun onEnhanceFailed() {
        binding.loadingLayout.visibility = View.GONE
        // With no stored error, only the loading view is hidden.
        val error = lastError ?: return
        // ErrorType.NETWORK maps to the NETWORK dialog and any other type to SERVER; a NETWORK
        // dialog also reveals the inline error view through the override above.
        val type = if (error.type == ErrorType.NETWORK) ErrorDialogType.NETWORK else ErrorDialogType.SERVER
        val retry = error.retry as? RetryEnhance
        // The image id comes from the error's RetryEnhance when it is one, otherwise 2; for
        // example, a retry with imageId 5 reruns runEnhance(5, true).
        showErrorDialog(type, error.message) { viewModel.runEnhance(retry?.imageId ?: 2, true) }
    }

    /** An enhance was cancelled: loading ends and the actions come back. */
    fun onEnhanceCancelled() {
        binding.loadingLayout.visibility = View.GONE
        // Unlike a failure, a cancel also brings the action layout back.
        binding.actionLayout.visibility = View.VISIBLE
    }
}
