/*
 * Shows the before and after images for the onboarding step passed in nav args, and lets the user
 * press and hold to compare them. onCreate calls EraseResultViewModel.loadResults for the step and
 * creates an ActivityHelper over the hosting BaseActivity. onCreateView builds a
 * ManualToolsBinding from the result layout, and onViewCreated wires the controls and renders each
 * non-null result state. The binding lives from onCreateView to onDestroyView, while
 * activityHelper lives from onCreate to onDestroy.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.editor.bindings.ManualToolsBinding
import com.facebook.appevents.o_2
import com.google.android.material.button.MaterialButton
import extensions.repeatOnViewLifecycle
import helpers.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.base.BaseActivity
import app.velvavel.ui.EraseResultViewModel
import velvavel.VelvaVelResultFragmentArgs

class VelvaVelResultFragment() : Fragment() {

    private val navArgs: VelvaVelResultFragmentArgs by navArgs()
    val viewModel: EraseResultViewModel by viewModel()

    private var _binding: ManualToolsBinding? = null
    val binding get() = requireNotNull(_binding)

    /**
     * Created in onCreate and cleared in onDestroy. The host activity must be a BaseActivity, or
     * the cast in onCreate throws ClassCastException.
     */
    internal var activityHelper: ActivityHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts once per fragment instance, before the view exists, and the collector in
        // onViewCreated renders whatever state it then receives.
        viewModel.loadResults(navArgs.step)

        activityHelper = ActivityHelper(requireActivity() as BaseActivity)
    }

    // Binds every required child view, failing with the missing view's resource name.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558610, container, false)
        // id tracks the lookup just attempted, so the throw below names the view that is missing.
        var id = 2131361911
        val firstText = o_2.y(id, view) as TextView?
        if (firstText != null) {
            id = 2131362387
            val frame = o_2.y(id, view) as FrameLayout?
            if (frame != null) {
                id = 2131362410
                val firstImage = o_2.y(id, view) as ImageView?
                if (firstImage != null) {
                    id = 2131362411
                    val secondImage = o_2.y(id, view) as ImageView?
                    if (secondImage != null) {
                        id = 2131362957
                        // This view must exist, but it is not kept in the binding.
                        if ((o_2.y(id, view) as TextView?) != null) {
                            id = 2131362998
                            val secondText = o_2.y(id, view) as TextView?
                            if (secondText != null) {
                                id = 2131363046
                                val button = o_2.y(id, view) as MaterialButton?
                                if (button != null) {
                                    id = 2131363259
                                    val thirdText = o_2.y(id, view) as TextView?
                                    if (thirdText != null) {
                                        // Passed in the order onViewCreated reads them back.
                                        _binding = ManualToolsBinding(
                                            view as ConstraintLayout,
                                            firstText,
                                            secondText,
                                            thirdText,
                                            frame,
                                            secondImage,
                                            button,
                                            firstImage,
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        activityHelper = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.firstView as TextView).setOnClickListener {
            // The top text pops back to the editor, while the button and secondText both finish
            // the whole activity instead of popping a single screen.
            findNavController().navigateUp()
        }
        (binding.sixthView as MaterialButton).setOnClickListener {
            requireActivity().finish()
        }

        (binding.fourthView as FrameLayout).setOnTouchListener { _, event ->
            when (event.action) {
                // Pressing the frame reveals the before image, and lifting the finger or a
                // cancelled gesture hides it again. ACTION_MOVE leaves it unchanged.
                MotionEvent.ACTION_DOWN -> (binding.fifthView as ImageView).isVisible = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> (binding.fifthView as ImageView).isVisible = false
            }
            // Returning true claims the gesture from ACTION_DOWN onward; without it, ACTION_UP
            // would not reach this listener and the before image would stay visible.
            true
        }

        (binding.secondView as TextView).setOnClickListener {
            requireActivity().finish()
        }
        a_2.P(binding.thirdView as TextView)
        a_2.O(binding.firstView as TextView, 0f)

        // The collector puts the after bitmap into seventhView and the before bitmap into
        // fifthView, which is the view the touch listener reveals on press.
        repeatOnViewLifecycle {
            viewModel.resultsState.collect {
                // A null state means results are not available yet. It is skipped, so the views
                // keep their current content.
                it ?: return@collect
                (binding.thirdView as TextView).setText(it.subtitle)
                (binding.seventhView as ImageView).setImageBitmap(it.after)
                (binding.fifthView as ImageView).setImageBitmap(it.before)
            }
        }
    }
}
