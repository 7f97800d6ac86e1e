package ixvelio.app.remove.screen.crop

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.ImageUtils
import app.editor.navigation.LambdaDispatcher
import app.navigation.openResultScreen
import app.remove.lambda.DispatchLambda
import app.remove.premium.BaseActivity
import com.canhub.cropper.CropImageView
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Crop screen, opened by the picker with the picked image ("uri"): the crop frame over the image,
 * the crop menu (rotate, flip, the presets), undo/redo through the view model's crop history, and
 * Done, which saves the cropped image and opens the editor on it.
 */
class CropActivity : BaseActivity() {

    /** Resolved through branch 7 of [DispatchLambda], in this activity's scope. */
    private val cropViewModel by lazy(LazyThreadSafetyMode.NONE, DispatchLambda(this, 7))

    override val viewModel: CropViewModel get() = cropViewModel as CropViewModel

    /** Undo and redo through the crop history. */
    private val stateUpdater = CropStateUpdater(this)

    /** The image in the frame (decoded here, at most [MAX_SIZE] pixels a side). */
    private var shownImage: Uri? = null

    lateinit var cropView: CropImageView
        private set

    lateinit var cropMenu: CropMenuView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        cropView = requireViewById(R.id.crop_screen_view)
        cropMenu = requireViewById(R.id.crop_screen_menu)

        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<Uri>("uri") ?: intent.data
        if (uri != null) viewModel.input.value = uri
        // The history starts at the screen's first state, the entry undo comes back to.
        if (savedInstanceState == null) {
            val start = viewModel.state.value
            viewModel.history.push(CropStateValue(start.aspectRatio, start.rotation, start.flipped))
        }

        cropMenu.setOnItemClick(LambdaDispatcher(stateUpdater, 10))
        requireViewById<View>(R.id.crop_screen_back).setOnClickListener { finish() }
        requireViewById<View>(R.id.crop_screen_undo).setOnClickListener { stateUpdater.resetCropState() }
        requireViewById<View>(R.id.crop_screen_redo).setOnClickListener { stateUpdater.applyCropState() }
        requireViewById<View>(R.id.crop_screen_done).setOnClickListener { saveCrop() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state starts as Uri.EMPTY until the view model has the image.
                viewModel.uiState.collect { image ->
                    if (image is Uri && image != Uri.EMPTY && image != shownImage) {
                        val bitmap = withContext(Dispatchers.IO) { ImageUtils.decodeSampledBitmap(image, MAX_SIZE) } ?: return@collect
                        shownImage = image
                        cropView.setImageBitmap(bitmap)
                        // Rotation, flip and the original shape need the image: the state is shown again.
                        showState(viewModel.state.value)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { showState(it) }
            }
        }
    }

    /** The frame follows the state: its preset (rotate and flip keep the current one), rotation and flip. */
    fun showState(state: CropState) {
        requireViewById<View>(R.id.crop_screen_undo).isEnabled = state.canUndo
        requireViewById<View>(R.id.crop_screen_redo).isEnabled = state.canRedo
        cropView.rotatedDegrees = state.rotation % 360
        cropView.isFlippedHorizontally = state.flipped
        val ratio = state.aspectRatio
        if (ratio === AspectRatioRotate.rotate || ratio === AspectRatioFlip.flip) return
        cropMenu.setSelected(ratio)
        val size = ratioSize(ratio)
        if (size == null) {
            cropView.setFixedAspectRatio(false)
        } else {
            cropView.setAspectRatio(size.first, size.second)
        }
    }

    /** Width and height of [ratio]'s frame; null for free cropping. Original is the image's own shape as it is turned. */
    fun ratioSize(ratio: AspectRatio): Pair<Int, Int>? = when (ratio) {
        AspectRatioAva.ava -> 1 to 1
        AspectRatioPost.post -> 4 to 5
        AspectRatioStory.story -> 9 to 16
        AspectRatioOriginal.original -> cropView.wholeImageRect?.takeIf { !it.isEmpty }?.let {
            if (cropView.rotatedDegrees % 180 == 0) it.width() to it.height() else it.height() to it.width()
        }
        else -> null
    }

    /** Done: the image inside the frame is saved, and the editor opens on it. */
    fun saveCrop() {
        val cropped = cropView.getCroppedImage() ?: return
        val input = viewModel.input.value
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val save = CropSaveToUriCoroutine(viewModel, cropped, null) as suspend CoroutineScope.() -> Uri?
            val result = withContext(Dispatchers.IO, save) ?: return@launch
            openResultScreen(this@CropActivity, input, "crop", "crop", result)
            finish()
        }
    }

    private companion object {
        const val MAX_SIZE = 2048
    }
}
