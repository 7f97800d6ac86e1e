/*
 * Hosts the crop screen. onCreate copies the mask and image paths from the navigation arguments
 * into the activity-scoped CropViewModel and seeds its image URI. onViewCreated wires the close
 * and done listeners and the ratio list controller, then starts three collectors through
 * repeatOnViewStarted. The binding exists only between onCreateView and onDestroyView, so every
 * helper that dereferences it with !! must run while the view is alive. applySelectedRatio turns a
 * Ratio into crop view settings, and handleError shows failures as a short toast.
 */
package ixvelio.app.remove.screen.removebg.crop

import analytics.AnalyticsHolder
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import databinding.FragmentCropImageBinding
import java.io.File
import lifecycle.repeatOnViewStarted
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CropImageFragment : Fragment() {
    /**
     * This is shared with the activity, so the paths and URI outlive a recreation of this
     * fragment.
     */
    val viewModel: CropViewModel by activityViewModel()
    private val args: CropFragmentArgs by navArgs()
    /**
     * The controller is created once per fragment instance and reused when the view is recreated.
     */
    val controller by lazy { RatioEpoxyController() }

    /** Where the finished crop is handed back to the editor: the flow's processing side, whose panel updates the editor applies. */
    val cropLazy: Lazy<app.removebg.RemoveBackgroundViewModel> = activityViewModel()


    /**
     * This is null outside the view lifecycle and is cleared in onDestroyView so the old view
     * hierarchy is not retained.
     */
    var binding: FragmentCropImageBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.maskPath = args.maskPath
        viewModel.imagePath = args.bitmapPath
        // The URI is seeded only when empty, so a URI the shared view model already holds is not
        // replaced by the original file.
        if (viewModel.imageUri.value == null) {
            viewModel.imageUri.value = File(args.bitmapPath).toUri()
        }
        Bundle().apply {
            AnalyticsHolder.analytics.logEvent("REMOVEBG_RESULT_CROP_LAUNCH", this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentCropImageBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        a_2.P(binding!!.toolbar)
        binding!!.closeButton.setOnClickListener(CropActionClickListener(this, false))
        // Free is both highlighted in the list and applied to the crop view, so both start in
        // agreement.
        controller.callbacks = RatioCallbacksImpl(this)
        controller.selectedRatio = Ratio.Free
        applySelectedRatio(Ratio.Free)
        binding!!.ratioList.setItemSpacingDp(8)
        binding!!.ratioList.setController(controller)
        a_2.O(binding!!.cropContainer, 16f)
        binding!!.doneButton.setOnClickListener(CropActionClickListener(this, true))
        repeatOnViewStarted(CropRatioObserver(this))
        repeatOnViewStarted(CropStateCollector(this))
        repeatOnViewStarted(CropErrorObserver(this))
    }

    fun applySelectedRatio(ratio: Ratio) {
        when (ratio) {
            Ratio.Free -> {
                binding!!.cropView.setFixedAspectRatio(false)

            }
            Ratio.Original -> {
                // This is null when there is no image path or the loader yields null, and then
                // cropping falls back to free.
                val size = viewModel.imagePath?.let { viewModel.imageUtils.loadImageModelFromPath(it) }
                if (size == null) {
                    binding!!.cropView.setFixedAspectRatio(false)

                } else {
                    binding!!.cropView.setAspectRatio(size.first, size.second)
                    // This selects the whole image; for example, a 1080x1920 image gets Rect(0, 0,
                    // 1080, 1920).
                    binding!!.cropView.cropRect = Rect(0, 0, size.first, size.second)

                }
            }
            is Ratio.Custom -> {
                // Only the aspect is fixed here (for example 4:3); the crop rectangle is not reset
                // as it is for Original.
                binding!!.cropView.setAspectRatio(ratio.width, ratio.height)
            }
        }
    }

    /** Tells the user a crop failed ([messageRes] is the message). */
    fun handleError(messageRes: Int) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }
}
