/*
 * Shows a picked image and its restored result on a before/after slider. The view model is created
 * on first access. onViewCreated starts collecting its UI state, and each emitted model reaches
 * updateUi. The slider is reachable through binding only between onCreateView and onDestroyView.
 */
package restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.viewmodel.factories.LambdaDispatch
import owner.ViewModelOwnerHolder
import runner.ContextRunner
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import app.wrapper.TypedWrapper
import app.util.ImageLoader

class RestorationFragment : Fragment(R.layout.fragment_image_restoration) {

    /**
     * NONE skips synchronization, so the first access is expected on one thread, such as the main
     * thread that runs these callbacks.
     */
    val viewModel: SplashNavigateState by lazy(LazyThreadSafetyMode.NONE, LambdaDispatch(15, this, ViewModelOwnerHolder(this, 27)))

    /**
     * When this is null, updateUi returns early and ImageSliderLoader throws.
     */
    var binding: TypedWrapper? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? =
        super.onCreateView(inflater, group, bundle)?.also { view ->
            when {
                else -> {
                    val ctx = (view as BeforeAfterImageSlider)
                    binding = TypedWrapper(ctx, 29)
                }
            }
        }

    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onResume() {
        super.onResume()
        val p = viewModel
        when {
            // Refreshes the watermark state on each resume, but only when ImageLoader finds a
            // content view.
            ImageLoader.getContentView(this) != null -> p.updateWatermarkState()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ContextRunner.launchInView(this) { FragmentUiCollector(this@RestorationFragment).collect() }
        ImageLoader.bindViewModel(this, viewModel)
    }

    /**
     * Last before-image path sent to the slider, so repeated emissions don't reload it; for
     * example, models with paths A, A, B call setBeforeImage twice.
     */
    private var shownBefore: String? = null

    /** The picked picture on the slider's before side and, once restored, the result on its after side. */
    suspend fun updateUi(ui: RestorationUiModel) {
        val slider = binding?.target as? BeforeAfterImageSlider ?: return
        ui.editBitmapFilePath?.takeIf { it != shownBefore }?.let { shownBefore = it; slider.setBeforeImage(it) }
        // Unlike the before image, the output is loaded again on every emission that carries an
        // output path.
        ui.outputFilePath?.let { ImageSliderLoader(this, it).load() }
    }
}
