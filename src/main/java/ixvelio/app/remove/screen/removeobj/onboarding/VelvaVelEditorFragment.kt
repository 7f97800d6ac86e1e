/*
 * Shows a locked-down demo of the erase editor for the onboarding step passed in nav args.
 * onCreate asks EraseEditorViewModel to scan objects for that step, and onCreateView binds the
 * editor layout. onViewCreated disables undo, redo and tool switching, fixes the pad to the AUTO
 * tool and renders each uiState the view model emits. Tapping the overlay image shows a popup at
 * the bottom tools' screen position; it is kept in popupWindow so a later tap or onDestroyView can
 * dismiss it. The remove-object button is enabled only while objects are selected, and it moves on
 * to the result screen with the same step.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.SuperEraseEditorBinding
import com.facebook.appevents.o_2
import widgets.EditorUiState
import extensions.repeatOnViewLifecycle
import app.removeobj.ui.ObjectToolType
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import app.velvavel.ui.EraseEditorViewModel
import velvavel.VelvaVelEditorFragmentArgs
import velvavel.VelvaVelEditorFragmentDirections

class VelvaVelEditorFragment() : Fragment() {

    /**
     * The step number supplied by the screen that navigated here. It is read in onCreate and again
     * when moving on to the result screen.
     */
    private val navArgs: VelvaVelEditorFragmentArgs by navArgs()
    /**
     * Provided by Koin and scoped to this fragment, so it survives view recreation along with the
     * scan it started.
     */
    private val editorViewModel: EraseEditorViewModel by viewModel()

    private var _binding: SuperEraseEditorBinding? = null
    private val binding get() = requireNotNull(_binding)

    /**
     * Holds the popup currently shown, if any. Each overlay tap replaces it, and onDestroyView
     * dismisses it.
     */
    private var popupWindow: PopupWindow? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scanning starts in onCreate, before any view exists, so it runs once per fragment
        // instance and not again when only the view is recreated.
        editorViewModel.scanObjects(navArgs.step)
    }

    // Binds every required child view, failing with the missing view's resource name.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558609, container, false)
        // As in the other screens, id always holds the id of the lookup just attempted, so the
        // throw names the view that is missing.
        var id = 2131361952
        val bottomTools = o_2.y(id, view) as BottomToolsView?
        if (bottomTools != null) {
            id = 2131361979
            val undoButton = o_2.y(id, view) as ImageButton?
            if (undoButton != null) {
                id = 2131361992
                val redoButton = o_2.y(id, view) as ImageButton?
                if (redoButton != null) {
                    val root = view as ConstraintLayout
                    id = 2131362396
                    val overlayImage = o_2.y(id, view) as ImageView?
                    if (overlayImage != null) {
                        id = 2131363176
                        val switchView = o_2.y(id, view) as VelvaVelSwitchView?
                        if (switchView != null) {
                            id = 2131363336
                            val saveButton = o_2.y(id, view) as SaveButton?
                            if (saveButton != null) {
                                id = 2131363405
                                val toolbarLayout = o_2.y(id, view) as ConstraintLayout?
                                if (toolbarLayout != null) {
                                    id = 2131363411
                                    val removeObjectButton = o_2.y(id, view) as RemoveObjectButton?
                                    if (removeObjectButton != null) {
                                        id = 2131363417
                                        val padView = o_2.y(id, view) as IxveLioPadView?
                                        if (padView != null) {
                                            _binding = SuperEraseEditorBinding(
                                                root,
                                                bottomTools,
                                                undoButton,
                                                redoButton,
                                                overlayImage,
                                                switchView,
                                                saveButton,
                                                toolbarLayout,
                                                removeObjectButton,
                                                padView,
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
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The popup was shown over this fragment's view, so it is dismissed here and does not
        // outlive that view.
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Undo and redo stay disabled for the whole demo, since nothing in this fragment enables
        // them again.
        binding.undoButton.isEnabled = false
        binding.redoButton.isEnabled = false
        binding.saveButton.setCounter(3)

        binding.overlayImage.setOnClickListener {
            // Any popup from an earlier tap is closed first, so repeated taps never stack windows.
            popupWindow?.dismiss()

            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.window_popup, null)
            val location = IntArray(2)
            // location receives the bottom tools' top-left corner in screen coordinates as [x, y],
            // which becomes the popup's position below.
            binding.bottomTools.getLocationOnScreen(location)
            // The width is 188dp converted to pixels; at density 2.0 this gives 376px. The height
            // wraps its content, and the final true makes the popup focusable.
            val popupWindow =
                PopupWindow(
                    popupView,
                    (188 * view.resources.displayMetrics.density).toInt(),
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    true,
                ).also {
                    this.popupWindow = it
                }

            // With NO_GRAVITY, x and y are absolute, so the popup's corner lands on the bottom
            // tools' corner.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1])
        }

        binding.bottomTools.apply {
            // The panel shows AUTO as selected, but the panel and every touchable descendant are
            // disabled, so no other tool can be picked.
            selectTool(EditorUiState.AUTO)
            isEnabled = false
            isClickable = false
            touchables.forEach { it.isEnabled = false }
        }
        binding.switchView.apply {
            // The switch is shown turned on, and its inner SwitchCompat is made non-clickable so
            // it cannot be toggled here.
            setVelvaVelChecked(true)
            (viewBinding.velvaVelSwitch as SwitchCompat).isClickable = false
        }
        binding.removeObjectButton.apply {
            type = ObjectToolType.SUPER_ERASE
            setOnClickListener {
                // Passes the same step on, so the result screen loads results for the image that
                // was edited here.
                findNavController().navigate(
                    VelvaVelEditorFragmentDirections.actionVelvaVelEditorFragmentToVelvaVelResultFragment(navArgs.step),
                )
            }
        }
        binding.padView.apply {
            // The pad uses AUTO, the same tool the bottom panel shows, and taps on the mask are
            // turned off.
            setTool(EditorUiState.AUTO)
            setMaskClickable(false)
        }

        a_2.P(binding.toolbarLayout)
        a_2.O(binding.bottomTools, 0f)

        // Each emitted state redraws the pad with the bitmap, then the object list, then the
        // suggested ids marked as selected. The remove button follows selectedObjects, so an empty
        // selection disables it.
        repeatOnViewLifecycle {
            editorViewModel.uiState.collect { uiState ->
                binding.padView.setImageBitmap(uiState.bitmap)
                binding.padView.submitList(uiState.objects)
                binding.padView.updateSelectedIds(uiState.suggestedObjectIds, true)
                binding.removeObjectButton.isEnabled = uiState.selectedObjects.isNotEmpty()
            }
        }
    }
}
