package ixvelio.app.remove.screen.blurbg

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.editor.CompareTouchListener
import app.editor.SliderChangeListener
import app.editor.SliderChangeListener2
import app.remove.lambda.DispatchLambda
import app.remove.premium.BaseEditorActivity
import events.EditorEvent
import ixvelio.app.remove.customview.EditorBottomBar
import kotlinx.coroutines.launch

/**
 * The blur-background editor: the picture's background is blurred with the chosen filter while the
 * detected object stays sharp. The filter strip picks a filter (or none), the slider sets its
 * intensity, the mask editor refines which part stays sharp, and done saves the result.
 *
 * Started with "ARG_IS_SAMPLE_IMAGE" and, for a non-sample picture, the picture's Uri (see
 * PickerRouter's "blur_background" route); the view model reads both from its saved state.
 */
class BlurBgActivity : BaseEditorActivity() {

    /** Inflated on first access; onCreate touches it first, on the main thread. */
    val binding by lazy(LazyThreadSafetyMode.NONE) { BlurBgBinding.inflate(layoutInflater) }

    /** The screen's view model, taken from this activity's store through Koin. */
    override val viewModel: BlurBgViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DispatchLambda(this, 6).invoke() as BlurBgViewModel
    }

    override val bottomBar: EditorBottomBar get() = binding.bottomBar

    /** The filter strip's controller; it calls back into this activity when a filter is picked. */
    val epoxyController: BlurEpoxyController by lazy(LazyThreadSafetyMode.NONE) {
        BlurBgSupplier(this, 0).invoke() as BlurEpoxyController
    }

    /**
     * Opens the mask editor; an OK result carrying "extra_mask_uri" re-applies the blur with the
     * edited mask (a_2 case 21).
     */
    val editMaskLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            com.unity3d.ads.adplayer.a_2(this, 21).onActivityResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.topAppBar.setSaveButtonVisible(false)
        binding.topAppBar.setOnClicksListener { event -> onEditorEvent(event) }

        binding.blurFilterList.setController(epoxyController)
        // The no-blur item clears the filter, like the clear action next to the slider.
        binding.noBlurItem.setOnClickListener(BlurBgClickListener(this, 0))
        binding.btnClearFilter.setOnClickListener(BlurBgClickListener(this, 0))
        binding.btnEditMask.setOnClickListener(BlurBgClickListener(this, 1))

        // Dragging previews the intensity; the blur is applied for good on release.
        binding.intensitySlider.addOnChangeListener(SliderChangeListener2(this, 6))
        binding.intensitySlider.addOnSliderTouchListener(SliderChangeListener(this, 4))

        // While compare is held the original picture is shown over the blurred one.
        binding.btnCompare.setOnTouchListener(CompareTouchListener(this, 13))

        setupBottomBar(binding.bottomBar, ixvelio.app.remove.R.string.blur_bg_title)

        // The picked picture comes as "uri"; the view model cuts out its object and renders.
        // Without a picture there is nothing to edit (and the image collectors need one).
        val pickedUri = intent.getParcelableExtra<Uri>("uri")
        if (pickedUri == null) {
            finish()
            return
        }
        viewModel.setImage(pickedUri)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectImageUris() }
                launch { collectUiState() }
                launch {
                    viewModel.imageUri.collect { uri ->
                        binding.content.imageContainer.imgOriginal.setImageURI(uri)
                    }
                }
            }
        }
    }

    /** Shows the picked picture: the view's original layer and the no-blur thumbnail. */
    fun setOriginalImage(uri: Uri) {
        lifecycleScope.launch { BlurBgFlowCollector(this@BlurBgActivity, 0).emit(uri) }
    }

    /** Re-applies the whole screen from one state. */
    internal fun updateUi(state: BlurBgUiState) {
        lifecycleScope.launch { BlurBgFlowCollector(this@BlurBgActivity, 1).emit(state) }
    }

    /** A filter was picked in the strip: it becomes the selected one and the slider shows. */
    fun onFilterClick(filter: filters.AdjustmentItem) {
        viewModel.selectFilter(filter)
        binding.intensitySliderGroup.visibility = View.VISIBLE
    }

    /** Undo and redo step through the filter history; back leaves the editor. */
    override fun onEditorEvent(event: EditorEvent) {
        when (event) {
            EditorEvent.Undo -> viewModel.undo()
            EditorEvent.Redo -> viewModel.redo()
            else -> super.onEditorEvent(event)
        }
    }

    /** Nothing to prepare beyond what onCreate sets up: the view model loads the picture itself. */
    override fun setupEditor() {
        viewModel.imageUri.value?.let { setOriginalImage(it) }
    }

    /** Done: the blurred picture is saved, then the result screen opens (or the caller gets it). */
    override fun completeEditing() {
        lifecycleScope.launch {
            val message = getString(2132017663)
            showLoading(message)
            val resultUri = viewModel.saveResult()
            hideLoading()
            if (resultUri != null) {
                finishWithResult(resultUri, viewModel.featureKey)
            }
        }
    }
}
