/*
 * Shows six demo images from app assets as a tappable grid, and a tap on any image navigates to a
 * numbered step. onCreateView builds a ManualToolsBinding from the inflated layout. onViewCreated
 * then loads each image through Coil and wires the click listeners, and onDestroyView clears the
 * binding. The binding is usable only between onCreateView and onDestroyView, because the getter
 * throws whenever _binding is null. Image n always maps to step n, from 1 to 6, and the toolbar's
 * navigation icon goes back up.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.editor.bindings.ManualToolsBinding
import coil.Coil
import coil.request.ImageRequest
import com.facebook.appevents.o_2
import com.google.android.material.imageview.ShapeableImageView
import velvavel.NavigateToStepAction

class ImageSelectionFragment : Fragment() {
    /**
     * Backing field for the binding. It is null before onCreateView succeeds and again after
     * onDestroyView, so the fragment does not keep views once they are torn down.
     */
    private var _binding: ManualToolsBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read outside the view lifecycle,
     * for example by a listener that fires after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    // Binds every required child view, failing with the missing view's resource name.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558605, container, false)
        // id is reassigned before each lookup, so when a lookup yields null the throw below
        // reports exactly that id. For example, if the fourth image is absent, id still holds
        // 2131362381 when control reaches the throw.
        var id = 2131362378
        val image1 = o_2.y(id, view) as ShapeableImageView?
        if (image1 != null) {
            id = 2131362379
            val image2 = o_2.y(id, view) as ShapeableImageView?
            if (image2 != null) {
                id = 2131362380
                val image3 = o_2.y(id, view) as ShapeableImageView?
                if (image3 != null) {
                    id = 2131362381
                    val image4 = o_2.y(id, view) as ShapeableImageView?
                    if (image4 != null) {
                        id = 2131362382
                        val image5 = o_2.y(id, view) as ShapeableImageView?
                        if (image5 != null) {
                            id = 2131362383
                            val image6 = o_2.y(id, view) as ShapeableImageView?
                            if (image6 != null) {
                                id = 2131363259
                                // This view must exist, but it is not kept; the binding receives
                                // only the six images and the toolbar.
                                if ((o_2.y(id, view) as TextView?) != null) {
                                    id = 2131363270
                                    val toolbar = o_2.y(id, view) as Toolbar?
                                    if (toolbar != null) {
                                        // The root is the inflated view itself, cast to
                                        // ConstraintLayout. It is followed by the six images in
                                        // order and then the toolbar, which onViewCreated reads
                                        // back as firstView through seventhView.
                                        _binding = ManualToolsBinding(
                                            view as ConstraintLayout,
                                            image1,
                                            image2,
                                            image3,
                                            image4,
                                            image5,
                                            image6,
                                            toolbar,
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks fails, with id still naming the view that was
        // missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment itself may stay alive, for example on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.firstView as ShapeableImageView).apply {
            // Each of the six blocks builds a request for one asset file, targets its own view and
            // enqueues it. Loading is asynchronous, so the images can appear after the view is
            // already on screen.
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data("file:///android_asset/velvavel/images/super_earse_demo_1.webp").target(this)
                .build()
            imageLoader.enqueue(request)
        }
        (binding.secondView as ShapeableImageView).apply {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data("file:///android_asset/velvavel/images/super_earse_demo_2.webp").target(this)
                .build()
            imageLoader.enqueue(request)
        }
        (binding.thirdView as ShapeableImageView).apply {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data("file:///android_asset/velvavel/images/super_earse_demo_3.webp").target(this)
                .build()
            imageLoader.enqueue(request)
        }
        (binding.fourthView as ShapeableImageView).apply {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data("file:///android_asset/velvavel/images/super_earse_demo_4.webp").target(this)
                .build()
            imageLoader.enqueue(request)
        }
        (binding.fifthView as ShapeableImageView).apply {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data("file:///android_asset/velvavel/images/super_earse_demo_5.webp").target(this)
                .build()
            imageLoader.enqueue(request)
        }
        (binding.sixthView as ShapeableImageView).apply {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data("file:///android_asset/velvavel/images/super_earse_demo_6.webp").target(this)
                .build()
            imageLoader.enqueue(request)
        }

        (binding.firstView as ShapeableImageView).setOnClickListener {
            navigateToStep(1)
        }
        (binding.secondView as ShapeableImageView).setOnClickListener {
            navigateToStep(2)
        }
        (binding.thirdView as ShapeableImageView).setOnClickListener {
            navigateToStep(3)
        }
        (binding.fourthView as ShapeableImageView).setOnClickListener {
            navigateToStep(4)
        }
        (binding.fifthView as ShapeableImageView).setOnClickListener {
            navigateToStep(5)
        }
        (binding.sixthView as ShapeableImageView).setOnClickListener {
            navigateToStep(6)
        }

        (binding.seventhView as Toolbar).setNavigationOnClickListener {
            // The toolbar's navigation icon leaves this screen through the nav controller instead
            // of picking a step.
            findNavController().navigateUp()
        }
    }

    /**
     * Every image tap builds its action here, so all six go to the same destination and differ
     * only in the step number.
     */
    private fun navigateToStep(step: Int) {
        findNavController().navigate(NavigateToStepAction(step))
    }

}
