/*
 * Bridges slider touch events to several editor screens: kind, fixed at construction, decides both
 * what type target is and which slider class sends the event. Each branch casts to those types, so
 * a mismatched kind throws ClassCastException at the first touch. Both
 * Slider.OnSliderTouchListener methods forward to the View-taking overloads, so SnapSlider sources
 * share the same logic. Start and stop work as a pair for each kind: start typically shows a
 * preview or prepares the edit, and stop commits the final value, for instance hiding the brush
 * preview and setting the brush size, or reapplying the LUT, blur or adjustments.
 */
package app.editor

import android.view.View
import app.wrapper.RemoveObjectBinding
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.screen.blurbg.BlurBgActivity
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.selective.SelectiveEditorAdjustMenu
import ixvelio.app.remove.screen.selective.SelectiveEditorCallbackImpl
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView

class SliderChangeListener(
    private val target: Any,
    private val kind: Int
) : Slider.OnSliderTouchListener {

    override fun onStopTrackingTouch(slider: Slider) = onStopTrackingTouch(slider as View)

    /**
     * Release on either slider type: a Material Slider calls it through the override above, the
     * app's SnapSlider through SnapSliderTouchListenerAdapter; each kind casts to its own type.
     */
    fun onStopTrackingTouch(slider: View) {
        // Kinds 0 to 7 are matched explicitly; every other value falls to the EditMaskActivity
        // branch.
        when (kind) {
            0 -> {
                slider as Slider
                val editorViewModel = (target as MainEditorActivity).editorViewModel
                val sliderValue = slider.value
                val state = editorViewModel.uiState.value
                val lutSelection = state.lutSelection
                // Only a selected LUT with a non-null lut is re-selected, at the released value;
                // with no LUT selected the release does nothing. The raw slider value is passed,
                // on the same scale as the 100f that EditorActionHandler.applyLut uses for a fresh
                // selection.
                if (lutSelection != null) {
                    val lut = lutSelection.lut
                    if (lut != null) {
                        editorViewModel.selectLut(lut, sliderValue)
                    }
                }
            }
            1 -> {
                slider as Slider
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
                // The preview hides on release and the size is committed as an Int; toInt
                // truncates, so 12.7 becomes 12.
                activity.binding.brushPreview.setVisibility(View.GONE)
                activity.updateBrushSize(slider.value.toInt())
            }
            2 -> {
                slider as Slider
                val view = target as ManualToolsView
                val callback = view.onBrushSizeChanged
                if (callback != null) {
                    // false marks the end of a drag; the start handler passes true with the same
                    // size.
                    callback(false, slider.value.toInt())
                }
            }
            3 -> {
                slider as Slider
                val activity = target as RemoveBackgroundMainEditorFragment
                activity.binding.brushPreview.setVisibility(View.GONE)
                activity.updateBrushSize(slider.value.toInt())
            }
            4 -> {
                slider as Slider
                val activity = target as BlurBgActivity
                // The blur is applied once, on release; the start handler does nothing for this
                // kind.
                activity.viewModel.applyBlur()
            }
            5 -> {
                slider as SnapSlider
                val view = target as AdjustMenuView
                val listener = view.adjustListener
                if (listener != null) {
                    // Requires a selected item in the controller, as !! throws otherwise; nothing
                    // is applied when no listener is set.
                    val selectedItem = view.controller.selectedItem!!
                    listener.applyAdjustment(selectedItem)
                }
            }
            6 -> {
                slider as SnapSlider
                val view = target as SelectiveEditorAdjustMenu
                val callback = view.adjustListener
                if (callback != null) {
                    val selectedItem = view.getSelectedItem()!!
                    callback.applyAdjustment(selectedItem)
                }
            }
            7 -> {
                // This kind uses a different SnapSlider class from kinds 5 and 6, so it needs its
                // own cast.
                slider as ixvelio.app.remove.melvovan.customview.slider.SnapSlider
                val menu = target as EditorSubmenuAdjustView
                menu.applyAdjusts()
            }
            else -> {
                // Same pattern as kinds 1 and 3, with setEditorSize taking the truncated size.
                slider as Slider
                val activity = target as EditMaskActivity
                activity.binding.brushPreview.setVisibility(View.GONE)
                activity.setEditorSize(slider.value.toInt())
            }
        }
    }

    override fun onStartTrackingTouch(slider: Slider) = onStartTrackingTouch(slider as View)

    /** Touch start on either slider type, see onStopTrackingTouch. */
    fun onStartTrackingTouch(slider: View) {
        when (kind) {
            0 -> {
                // The start of a LUT drag does nothing beyond the type check; the intensity is
                // applied only on release.
                slider as Slider
            }
            1 -> {
                slider as Slider
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
                // The preview shows while dragging and is sized at once to the slider's current
                // value.
                activity.binding.brushPreview.setVisibility(View.VISIBLE)
                activity.updateBrushSize(slider.value.toInt())
            }
            2 -> {
                slider as Slider
                val view = target as ManualToolsView
                val callback = view.onBrushSizeChanged
                if (callback != null) {
                    callback(true, slider.value.toInt())
                }
            }
            3 -> {
                slider as Slider
                val activity = target as RemoveBackgroundMainEditorFragment
                activity.binding.brushPreview.setVisibility(View.VISIBLE)
                activity.updateBrushSize(slider.value.toInt())
            }
            4 -> {
                slider as Slider
            }
            5 -> {
                slider as SnapSlider
            }
            6 -> {
                slider as SnapSlider
                // Hides the selective editor's mask points during the drag; the activity is
                // reached through the listener, so the listener must be a
                // SelectiveEditorCallbackImpl.
                val listener = (target as SelectiveEditorAdjustMenu).adjustListener
                if (listener != null) {
                    val editorActivity = (listener as SelectiveEditorCallbackImpl).activity
                    editorActivity.binding.editorView.maskPointBoardView.setPointsVisible(false)
                }
            }
            7 -> {
                slider as ixvelio.app.remove.melvovan.customview.slider.SnapSlider
                val activity = target as EditorSubmenuAdjustView
                val binding = activity.binding
                val removeObjectBinding = binding.header
                val switchMaterial = removeObjectBinding.enableSwitch
                // Touching the slider checks the header's enable switch before any value is
                // applied on release.
                switchMaterial.setChecked(true)
            }
            else -> {
                slider as Slider
                val activity = target as EditMaskActivity
                activity.binding.brushPreview.setVisibility(View.VISIBLE)
                activity.setEditorSize(slider.value.toInt())
            }
        }
    }
}
