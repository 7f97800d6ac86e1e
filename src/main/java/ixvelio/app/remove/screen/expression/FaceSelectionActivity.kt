package ixvelio.app.remove.screen.expression

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.brush.ControllerFactory
import app.remove.lambda.DispatchLambda
import app.remove.premium.BaseActivity
import databinding.FaceSelectionBinding
import kotlinx.coroutines.launch

/**
 * Opened by the picker for a photo with more faces than AI expression takes ("input_uri",
 * "face_bounding_boxes", "ARG_IS_SAMPLE_IMAGE"): the user picks up to three faces, and next opens
 * AI expression with the picked faces' boxes only.
 */
class FaceSelectionActivity : BaseActivity() {

    /** Resolved through branch 9 of [DispatchLambda], in this activity's scope. */
    private val faceSelectionViewModel by lazy(LazyThreadSafetyMode.NONE, DispatchLambda(this, 9))

    override val viewModel: FaceSelectionViewModel get() = faceSelectionViewModel as FaceSelectionViewModel

    val binding: FaceSelectionBinding by lazy(LazyThreadSafetyMode.NONE) { FaceSelectionBinding.inflate(layoutInflater) }

    /** Built by branch 16 of [ControllerFactory]. */
    val faceSelectionController: Lazy<FaceSelectionEpoxyController> =
        lazy(LazyThreadSafetyMode.NONE) { ControllerFactory(16).invoke() as FaceSelectionEpoxyController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.inputUri?.let { binding.faceCanvas.setOriginalUri(it) }
        // A tapped face box marks the face as a tap on its row does.
        binding.faceCanvas.onFaceClickListener = OnFaceClickListener { face -> viewModel.toggleFace(face) }
        binding.backButton.setOnClickListener { finish() }

        val controller = faceSelectionController.value
        controller.onFaceClick = { face -> viewModel.toggleFace(face) }
        binding.faceList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.faceList.setController(controller)

        binding.nextButton.setOnClickListener { openExpression() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(FaceSelectionUiStateHandler(this@FaceSelectionActivity))
            }
        }
    }

    /** Opens AI expression on the same photo with the boxes of the selected faces, and closes this screen. */
    private fun openExpression() {
        val boxes = viewModel.selectedFaceBoxes()
        if (boxes.isEmpty()) return
        val extras = intent
        val expression = Intent(this, AiExpressionActivity::class.java).apply {
            putExtra("input_uri", extras.getParcelableExtra<Uri>("input_uri"))
            putParcelableArrayListExtra("face_bounding_boxes", boxes)
            putExtra("ARG_IS_SAMPLE_IMAGE", extras.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false))
        }
        startActivity(expression)
        finish()
    }
}
