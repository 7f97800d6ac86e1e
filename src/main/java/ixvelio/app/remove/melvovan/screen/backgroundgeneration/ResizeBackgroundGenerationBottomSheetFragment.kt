/*
 * Shows a bottom sheet of resize templates so the user can pick a new aspect ratio for the
 * generated backgrounds. Callers go through show, which stores the current ratio in
 * originAspectRatio and registers a result listener under REQUEST_KEY before showing the sheet.
 * The sheet lists an original-ratio template first and then the remote config templates. A tap
 * posts the chosen AspectRatio back under "data" and dismisses the sheet.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import analytics.AnalyticsHolder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import arguments.fragmentArgument
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ResizeBackgroundGenerationBinding
import extensions.onClick
import app.billing.RemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController
import templates.isWhiteCustomTemplate

class ResizeBackgroundGenerationBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ResizeBackgroundGenerationBinding
    private val resizeController by lazy { ResizeController() }
    /**
     * show sets this before the sheet appears, and onViewCreated reads it both for the
     * original-ratio template and for choosing the preselected item.
     */
    var originAspectRatio by fragmentArgument(AspectRatio(1000, 1000), "data")


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(
        requireContext(), R.style.ThemeOverlay_App_BottomSheetDialog
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container; the child views are then looked up by id.
        val view = inflater.inflate(R.layout.resize_background_generation, null, false)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recycler_view)
        val tvResize = view.findViewById<TextView>(R.id.tv_resize)
        // Each required child is checked before the binding is built, so a layout missing one
        // fails at once with that view's resource name rather than later with a bare null.
        if (ivClose == null || recyclerView == null || tvResize == null) {
            // Report the first view that is missing
            val missingId = when {
                ivClose == null -> R.id.iv_close
                recyclerView == null -> R.id.recycler_view
                else -> R.id.tv_resize
            }
            val name = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        binding = ResizeBackgroundGenerationBinding(
            view as ConstraintLayout,
            ivClose,
            recyclerView
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.onClick { dismiss() }


        // Put first in the list, so the original ratio can always be chosen and is shown as
        // selected.
        val originResizeTemplate = Template(
            id = "Template_Original_Id", background = Background(
                color = "#ffffff"
            ), aspectRatio = originAspectRatio, categoryId = "common_original"
        )

        binding.recyclerView.setItemSpacingDp(12)
        // Templates that isWhiteCustomTemplate flags are dropped, and the list is made mutable so
        // the original-ratio entry can be inserted at index 0.
        val templates = RemoteConfig.getTemplates()
            .filterNot { it.isWhiteCustomTemplate() }
            .toMutableList()
        templates.add(0, originResizeTemplate)
        binding.recyclerView.setController(resizeController)
        resizeController.items = templates
        // Picking any item, the original one included, posts its ratio under "data" to the
        // listener registered in show and closes the sheet; ResizeResultListener reads the ratio
        // back with the same key.
        resizeController.callback = { resizeTemplate ->
            setFragmentResult(
                REQUEST_KEY,
                bundleOf("data" to resizeTemplate.aspectRatio)
            )
            dismiss()
        }
        // Equality on AspectRatio decides the preselected item; the original-ratio template, being
        // first, always matches.
        val ratioSelected =
            templates.firstOrNull { it.aspectRatio == originAspectRatio }
        // For example, with a 1000 by 1000 origin and a remote template that is also 1000 by 1000,
        // firstOrNull stops at index 0, so the original entry is the one marked.
        resizeController.selectedTemplate = ratioSelected


        val bundle = Bundle()
        AnalyticsHolder
            .firebaseAnalytics
            .logEvent("SNAP_BG_BACKGROUND_GENERATION_LAUNCH", bundle)
    }

    companion object {
        /**
         * The same key is used by show for the listener and by setFragmentResult, which is how the
         * picked ratio reaches that listener.
         */
        private const val REQUEST_KEY = "ResizeBackgroundGenerationBottomSheetFragment"

        fun show(
            fragmentManager: FragmentManager,
            aspectRatio: AspectRatio,
            lifecycleOwner: LifecycleOwner,
            listener: FragmentResultListener
        ) {
            val fragment = ResizeBackgroundGenerationBottomSheetFragment()
            fragment.originAspectRatio = aspectRatio
            // The listener is tied to lifecycleOwner, so results are delivered only while that
            // owner is at least STARTED, and the listener is removed when the owner is destroyed.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner, listener)
            fragment.show(fragmentManager, null)
        }
    }
}
