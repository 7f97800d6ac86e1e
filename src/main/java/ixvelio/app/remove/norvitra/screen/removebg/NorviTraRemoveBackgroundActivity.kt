/*
 * Runs background removal on the image in the launching Intent's data, using its required
 * "template" extra, and returns the result to the caller. onCreate wires the controls and starts
 * processImage, which hands both values to RemoveBackgroundViewModel. onInitState binds the view
 * model's LiveData to the views, and the loading and error overrides drive the loading overlay and
 * retries. The proceed button ends the activity with RESULT_OK and a "removed_image_data" extra,
 * and only after the view model holds a removal result.
 */
package ixvelio.app.remove.norvitra.screen.removebg

import org.koin.androidx.viewmodel.ext.android.getViewModel
import analytics.ScreenLogger
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.remove.premium.BaseActivity
import base.BaseViewModel
import app.remove.premium.SubscriptionViewModel
import com.bumptech.glide.c_2
import app.editor.bindings.PassportRemoveBackgroundBinding
import errors.ExportHolder
import errors.RetryableNetworkError
import errors.RetryableServerError
import observers.observe
import passportremovebg.RemoveBackgroundViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import systemui.ContextRunner

class NorviTraRemoveBackgroundActivity : BaseActivity() {
    override val viewModel: RemoveBackgroundViewModel get() = passportViewModel

    /**
     * Inflated on first read without locking. onCreate reads it first, on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        PassportRemoveBackgroundBinding.inflate(layoutInflater)
    }
    private val passportViewModel: RemoveBackgroundViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RemoveBackgroundViewModel>()
    }
    private val tracker = ScreenLogger.PASSPORT_MAKER_REMOVE_BG
    @get:JvmName("screenSubscriptionViewModel")
    private val subscriptionViewModel: SubscriptionViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<SubscriptionViewModel>()
    }

    override fun showLoadingDialog(withTitle: String, dismiss: Boolean) {
        // Both parameters are ignored. Loading only shows the scan animation and its overlay.
        binding.lottieScan.isVisible = true
        binding.layoutLoading.isVisible = true
    }

    // ========== Lifecycle ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ContextRunner.applyDefaultSystemBars(this)

        // Setup button listeners
        c_2.M(binding.proceedBt) {
            goToBackgroundEditor()
        }

        c_2.M(binding.useOriginalCheckBox) {
            val isChecked = binding.useOriginalCheckBox.isChecked
            binding.useOriginalCheckBox.text =
                if (isChecked) getString(R.string.using_the_original_picture_more_precisely) else getString(
                    R.string.no_use_obj_del
                )

            // XOR flips the underline bit, so the underline turns on and off with each tap,
            // independent of the check state.
            binding.useOriginalCheckBox.paintFlags = binding.useOriginalCheckBox.paintFlags xor
                Paint.UNDERLINE_TEXT_FLAG

            when {
                isChecked -> {
                    // The view model receives the state the box has just after the tap.
                    passportViewModel.setUseOriginal(true)
                }

                else -> {
                    passportViewModel.setUseOriginal(false)
                }
            }
        }

        c_2.M(binding.layoutNote) {
            // The arrow angle set here is overwritten by the toggle below. Because the tapped note
            // is visible, the toggle hides it and sets the arrow back to 0.
            binding.imgNoteDropArrow.setRotation(-180f)
            displayNotePopup()
        }

        c_2.M(binding.btnDismissNote) {
            displayNotePopup()
        }
        // Process image
        processImage()

        tracker.logLaunch()
    }

    private fun displayNotePopup() {
        // Each call flips the note and its dismiss button together, and the arrow turns -180 when
        // the note is open and 0 when it is closed.
        when {
            binding.layoutNote.isVisible -> {
                binding.layoutNote.isVisible = false
                binding.btnDismissNote.isVisible = false
                binding.imgNoteDropArrow.setRotation(0f)
            }

            else -> {
                binding.layoutNote.isVisible = true
                binding.btnDismissNote.isVisible = true
                binding.imgNoteDropArrow.setRotation(-180f)
            }
        }
    }
    // ========== Image Processing ==========

    /**
     * Starts background removal for the image in the intent data using the template extra
     */
    fun processImage() {
        // The uri may be null and is passed on as is. The template extra must be present, or the
        // non-null assertion throws.
        val uri = intent.data
        @Suppress("DEPRECATION")
        val template = intent.getParcelableExtra<PassportTemplate>("template")!!

        passportViewModel.runBackgroundRemoval(uri, template)
    }

    // ========== Navigation ==========

    /**
     * Returns the background removal result to the calling activity
     */
    private fun goToBackgroundEditor() {
        // If removal has not produced a result yet, the tap is ignored and the screen stays open.
        val resultData = passportViewModel.removedImgResult?.removeBackgroundResult
            ?: return
        val intent = Intent().apply {
            putExtra("removed_image_data", resultData)
        }

        // The caller reads this extra with the same key. Finishing without it reaches the caller
        // as RESULT_CANCELED.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun handleFatalError(errorState: ExportHolder) {
        // For example, a network failure that can be retried logs a retry and runs the whole
        // removal again with the same Intent inputs. Other errors go to the base handler.
        val isRetryable = errorState is RetryableNetworkError || errorState is RetryableServerError
        when {
            isRetryable -> {
                tracker.logClickRetry()
                processImage()
            }

            else -> super.handleFatalError(errorState)
        }
    }

    override fun onNonFatalError(errorState: ExportHolder) {
        // Finishing without setResult reports RESULT_CANCELED to the caller.
        finish()
    }

    override fun dismissLoadingDialog() {
        binding.lottieScan.isVisible = false
        // The animation is GONE, while the overlay only turns INVISIBLE and keeps its space in the
        // layout.
        binding.layoutLoading.isInvisible = true
    }

    // ========== State Observation ==========

    override fun onInitState() {
        passportViewModel.isUsingOriginal.observe(this) { isUsingOriginal ->
            binding.descPopupMoreTime.text =
                if (isUsingOriginal) getString(R.string.use_phone) else getString(
                    R.string.use_original_pro_instead
                )
        }
        passportViewModel.totalToggleCount.observe(this) { totalCount ->
            binding.useOriginalCheckBox.text = if (binding.useOriginalCheckBox.isChecked) {
                getString(R.string.using_the_original_picture_more_precisely)
            } else {
                getString(R.string.no_use_obj_del)
            }
        }
        passportViewModel.removedImg.observe(this) {
            // Load removed image overlay (transparent version)
            binding.afterImg.setImageURI(it.objectUri)
        }
    }
}
