package ixvelio.app.remove.screen.crop

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.remove.lambda.DispatchLambda
import app.remove.premium.BaseActivity
import kotlinx.coroutines.launch

/** Crop screen, opened by the picker with the picked image; it previews the image its [CropViewModel] holds. */
class CropActivity : BaseActivity() {

    /** Resolved through branch 7 of [DispatchLambda], in this activity's scope. */
    private val cropViewModel by lazy(LazyThreadSafetyMode.NONE, DispatchLambda(this, 7))

    override val viewModel: CropViewModel get() = cropViewModel as CropViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        setContentView(imageView)
        intent.data?.let { viewModel.input.value = it }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state starts as Uri.EMPTY until the view model has the image.
                viewModel.uiState.collect { uri ->
                    if (uri is Uri && uri != Uri.EMPTY) imageView.setImageURI(uri)
                }
            }
        }
    }
}
