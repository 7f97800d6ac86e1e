/*
 * Hosts a skin-retouch editor whose GL preview is drawn through a two-filter group whose masks
 * come from the view model's analysis. `onReady` starts the analysis through `onUiEvent`, which
 * checks the weekly limit first. Three lifecycle-launched collectors feed mask and export states
 * into `updateUiWithMask` and `handleExportImage`. `setupEditor` reads both sliders and runs
 * `processAndSave`; a successful save finishes the activity with the saved URI. The binding and
 * the view model are created lazily without locking.
 */
package ixvelio.app.remove.screen.galtavik

import galtavik.ui.EditorPanelState
import galtavik.ui.EditorUiState
import galtavik.ui.ErrorState
import galtavik.ui.GaltaVikSliderListener
import galtavik.ui.IdleSaveState
import galtavik.ui.LoadedState
import galtavik.ui.LoadingState
import galtavik.ui.MaskUiState
import galtavik.ui.NoMaskState
import galtavik.ui.ProcessingState
import galtavik.ui.SaveUiState
import galtavik.ui.SuccessState
import errors.BaseErrorEvent
import galtavik.ui.GaltaVikViewModel
import galtavik.ExportPanelEvent
import galtavik.collectExportImage
import galtavik.collectMaskState
import galtavik.collectMaskUi
import galtavik.processAndSave
import galtavik.requestGaltaVik
import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.editor.bindings.GaltaVikBinding
import app.remove.premium.BaseEditorActivity
import app.remove.premium.EditorViewModel
import editorui.BindingFactory
import app.editor.CompareTouchListener
import event.ExportResult
import inject.EditorComponent
import filters.FilterGroup
import kotlinx.coroutines.launch
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.skywizard.SliderLabelFormatter
import ixvelio.app.remove.melvovan.screen.editor.resize.DefaultValueProvider
import ui.LifecycleHelper
import viewmodels.ViewModelFactory

class GaltaVikActivity : BaseEditorActivity() {

    /**
     * Assigned in `onCreate`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var editorComponent: EditorComponent

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(this, 15))
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE, BindingFactory(this, 24))
    /**
     * This filter receives the acne mask in `updateUiWithMask` and is second in the filter group.
     */
    val intensityHolder = lazy(DefaultValueProvider(3))
    /**
     * This filter receives the whitening mask and comes first in the filter group.
     */
    val strengthHolder = lazy(DefaultValueProvider(4))

    /**
     * The first access here inflates the binding through `bindingLazy`.
     */
    val binding: GaltaVikBinding get() = bindingLazy.value as GaltaVikBinding
    override val bottomBar: EditorBottomBar get() = binding.bottomBar
    override fun getBottomPanelView(): View = binding.bottomPanel
    override fun getAnchorView(): View = binding.contentView
    override val editorViewModel: GaltaVikViewModel get() = viewModelLazy.value as GaltaVikViewModel
    override val viewModel: EditorViewModel get() = editorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the GL surface and the sliders below are wired to it.
        setContentView(binding.root)
        // The preview draws the picture through the whitening filter, then the acne filter, as the
        // saved picture is rendered.
        editorComponent = EditorComponent(this)
        editorComponent.setGLSurfaceView(binding.previewImage)
        editorComponent.setFilter(FilterGroup(listOf(strengthHolder.value, intensityHolder.value)))
        setupBottomBar(binding.bottomBar, 2132018779)
        binding.compareButton.setOnTouchListener(CompareTouchListener(this, 17))
        // The compare button shows the picked picture, unfiltered, over the preview while it is held.
        editorViewModel.inputImageUri.value?.let { binding.imgOriginal.setImageURI(it) }
        binding.intensitySlider.addOnChangeListener(GaltaVikSliderListener(this, 0))
        binding.intensitySlider.setLabelFormatter(SliderLabelFormatter(3))
        binding.toneSlider.addOnChangeListener(GaltaVikSliderListener(this, 1))
        binding.toneSlider.setLabelFormatter(SliderLabelFormatter(4))

        android.support.v4.media.session.a_2.P(binding.loadingView)
        android.support.v4.media.session.a_2.O(binding.resultImage, 0f)

        // Each collector is launched through `LifecycleHelper.launchOnStart` with this activity.
        LifecycleHelper.launchOnStart(this) { collectMaskState() }
        LifecycleHelper.launchOnStart(this) { collectMaskUi() }
        LifecycleHelper.launchOnStart(this) { collectExportImage() }

        // Logged on every `onCreate`, so again after the activity is recreated.
        AnalyticsHolder.get().logEvent("AI_SKIN_EDITOR_LAUNCH", Bundle())
    }

    override fun setupEditor() {
        // Slider values are divided by 100, so 50 is sent as 0.5. Intensity is passed first and
        // tone second.
        val faceIntensity = binding.intensitySlider.value / 100.0f
        val faceMachine = binding.toneSlider.value / 100.0f
        val viewModel = editorViewModel
        // Runs in the view model's scope, so the save is not tied to this activity instance.
        viewModel.viewModelScope.launch {
            viewModel.processAndSave(faceIntensity, faceMachine)
        }
    }

    override fun onUiEvent(event: ExportResult) {
        when (event) {
            is ExportPanelEvent -> {
                val viewModel = editorViewModel
                // At the weekly limit a reset is requested instead of the analysis.
                if (viewModel.isWeeklyLimitReached) {
                    viewModel.requestReset()
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.requestGaltaVik()
                    }
                }
            }

            else -> Unit
        }
    }

    /** The panel is in: the screen asks for the skin analysis of its photo (the weekly limit decides). */
    override fun onReady() {
        onUiEvent(ExportPanelEvent)
    }

    /** The AI skin view model, under the name the screen's collectors use. */
    val viewModel2: GaltaVikViewModel get() = editorViewModel

    /**
     * Shows the face-mask state: the loading view while the analysis runs; the sliders work only
     * once masks were found.
     */
    fun updateUiWithMask(state: MaskUiState) {
        // The loading view shows only in `LoadingState`. Sliders and the compare button work only
        // in `LoadedState`, so `NoMaskState` leaves them disabled.
        binding.loadingView.visibility = if (state is LoadingState) View.VISIBLE else View.GONE
        val loaded = state is LoadedState
        binding.intensitySlider.isEnabled = loaded
        binding.toneSlider.isEnabled = loaded
        binding.compareButton.isEnabled = loaded
        when (state) {
            is LoadedState -> {
                binding.bottomPanel.visibility = View.VISIBLE
                // The live filters take the found masks, so the sliders act on the preview.
                intensityHolder.value.setMaskBitmap(state.acneMask)
                // A null whitening mask leaves the strength filter's current mask unchanged.
                state.whiteningMask?.let { strengthHolder.value.setMaskBitmap(it) }
                // Redraws the preview so the new masks take effect at once.
                binding.previewImage.requestRender()
            }
            LoadingState, NoMaskState, EditorUiState -> Unit
        }
    }

    /** Follows the save of the retouched picture: loading while it runs, the result handed back when done. */
    fun handleExportImage(state: SaveUiState) {
        when (state) {
            IdleSaveState -> hideLoading()
            ProcessingState -> showLoading()
            // A failed save hides loading before the API error dialog opens.
            ErrorState -> {
                hideLoading()
                showApiErrorDialog()
            }
            is SuccessState -> {
                hideLoading()
                // Hands back the saved URI together with the view model's `featureKey`.
                finishWithResult(state.uri, editorViewModel.featureKey)
            }
        }
    }

    /** A failed skin analysis is retried from its error dialog. */
    override fun handleErrorEvent(errorState: BaseErrorEvent) {
        // A retry from this error re-runs the analysis directly, with no weekly-limit check as in
        // `onUiEvent`.
        if (errorState is EditorPanelState) {
            val viewModel = editorViewModel
            viewModel.viewModelScope.launch { viewModel.requestGaltaVik() }
        } else {
            super.handleErrorEvent(errorState)
        }
    }

    override fun onBackPressed() {
        // `exitEditor` runs before the back click is logged.
        exitEditor()
        AnalyticsHolder.get().logEvent("AI_SKIN_EDITOR_CLICK_BACK", Bundle())
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
