/*
 * Screen that removes the background from the image whose URI arrives in its launch Intent, shows
 * the loaded bitmap while it works, and returns the result to its caller. When
 * RemoveBackgroundViewModel publishes a non-null RemovedImageData, the screen sets RESULT_OK with
 * the rmbgUri as Intent data and the whole object under "data", then finishes. Error handling is
 * split by type. ResultReady builds a fallback result that reuses the source URI for every field.
 * Retryable and reload errors log an analytics event and rerun the load. Non-fatal errors simply
 * close the screen.
 */
package ixvelio.app.remove.melvovan.screen.removebg

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsProvider

import app.remove.premium.BaseActivity
import app.remove.premium.SubscriptionViewModel

import bgremoval.RemoveBackgroundViewModel
import bgremoval.ResultReady

import com.bumptech.glide.c_2

import app.editor.bindings.DetectBackgroundBinding

import errorstate.ExportHolder
import errorstate.ReloadError
import errorstate.RetryableError

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import sessions.SessionTracker

import tracking.RemoveBackgroundTracker

import ui.ContextRunner

class DetectAndRemoveBackgroundActivity : BaseActivity() {
    /**
     * These unsynchronized lazies are first touched in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DetectBackgroundBinding.inflate(layoutInflater)
    }
    private val removeBgViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RemoveBackgroundViewModel>()
    }
    private val tracker = RemoveBackgroundTracker

    /**
     * The base class reads viewModel, so it gets the same lazily created instance used here.
     */
    override val viewModel: RemoveBackgroundViewModel get() = removeBgViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ContextRunner.forTransparentSystemBars(this)

        c_2.M(binding.backButton) { finish() }

        org.tensorflow.lite.a_2.i(removeBgViewModel.loadedBitmap, this) {
            // Each loaded bitmap, possibly null, is put straight into the preview.
            binding.imagePreview.setImageBitmap(it as android.graphics.Bitmap?)
        }
        org.tensorflow.lite.a_2.i(removeBgViewModel.removedImage, this) { data ->
            if (data != null) {
                setResult(RESULT_OK, Intent().setData((data as RemovedImageData).rmbgUri).putExtra("data", data))
                finish()
            }
        }

        // The load starts only after both observers are registered.
        loadImageFromIntent()

        SessionTracker.from(tracker).start()
    }

    private fun loadImageFromIntent() {
        val data = intent.data
        // Without a URI the screen closes without setting any result.
        if (data != null) {
            val viewModel = removeBgViewModel
            // The work runs in viewModelScope rather than in a scope tied to this activity.
            viewModel.viewModelScope.launch {
                viewModel.removeBackground(data)
            }
        } else {
            finish()
        }
    }

    override fun handleFatalError(errorState: ExportHolder) {
        when (errorState) {
            // Falls back to the original image for every part of the result
            is ResultReady -> removeBgViewModel.run {
                // If either the bitmap or the source URI is missing, handling stops here with no
                // result, and the screen stays open.
                val backgroundRemoved = bitmap ?: return
                val initialErasePointsUri = imageUri ?: return
                // The box covers the whole bitmap: an 800x600 bitmap gives Rect(0, 0, 800, 600)
                // for both originBox and objectBox.
                val size = Rect(0, 0, backgroundRemoved.width, backgroundRemoved.height)

                removedImageState.update {
                    RemovedImageData(
                        originUri = initialErasePointsUri,
                        maskUri = initialErasePointsUri,
                        rmbgUri = initialErasePointsUri,
                        objecturi = initialErasePointsUri,
                        objectMaskUri = initialErasePointsUri,
                        originBox = size,
                        objectBox = size,
                        label = "",
                        assetUri = initialErasePointsUri
                    )
                }
            }
            is RetryableError,
            is ReloadError -> {
                val bundle = Bundle()
                // The event is logged with an empty bundle before each retry.
                AnalyticsProvider.getInstance().measurementClient.zzy("SNAP_BG_REMOVE_BACKGROUND_CLICK_RETRY", bundle)

                // A retry reads the same Intent URI again, so it repeats the original request.
                loadImageFromIntent()
            }
            else -> super.handleFatalError(errorState)
        }
    }

    override fun onNonFatalError(errorState: ExportHolder) {
        // Any non-fatal error closes the screen without calling setResult here.
        finish()
    }
}
