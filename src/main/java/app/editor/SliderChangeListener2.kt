/*
 * Dispatches slider value changes from many editor screens through one listener. The integer mode
 * fixed at construction selects the target type and what gets updated. A Material Slider arrives
 * through the Slider.OnChangeListener override, which casts it to View and calls the overload.
 * Most modes forward the value to the target, some after truncating it to Int or rescaling it.
 * Several modes then re-render a GPU image view or notify an adjust listener. A slider or target
 * of the wrong type for the mode fails at the cast.
 */
package app.editor

import util.AdjustItemFinder
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.listener
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.minValue
import ixvelio.app.remove.screen.blurbg.BlurBgActivity
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.selective.SelectiveEditorAdjustMenu
import ixvelio.app.remove.screen.selective.hasModifiedItems
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView

class SliderChangeListener2(val target: Any?, val mode: Int) :
    Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) =
        onValueChange(slider as View, value, fromUser)

    /**
     * A value change on either slider type: a Material Slider calls it through the override above,
     * the app's SnapSlider through SnapSliderChangeListenerAdapter; each mode casts to its own type.
     */
    fun onValueChange(slider: View, value: Float, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // The bare cast serves as a type check, throwing if this mode receives a different
                // slider type.
                slider as Slider
                val activity = target as MainEditorActivity?
                val viewModel = activity!!.viewModel
                // Example: a value of 75 gives filterIntensity 0.75, which updateFilter applies
                // with the currently selected filter before requestRender redraws.
                viewModel.filterIntensity = value / 100f
                viewModel.updateFilter(viewModel.filterIntensity, viewModel.selectedFilter)
                activity.binding.editorView.binding.gpuImageView.requestRender()
            }
            // toInt truncates toward zero, so 42.7 arrives as 42.
            1 -> {
                slider as Slider
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity?
                activity!!.onSliderValueChanged(value.toInt())
            }
            2 -> {
                slider as Slider
                // Invokes onSizeChanged with true and the truncated size; when it is null nothing
                // happens.
                val eraserTool = target as ManualToolsView?
                eraserTool!!.onSizeChanged?.invoke(true, value.toInt())
            }
            // No slider cast here, so any View source is accepted.
            3 -> {
                val fragment = target as RemoveBackgroundMainEditorFragment?
                fragment!!.onSliderValueChanged(value.toInt())
            }

            4 -> {
                slider as SnapSlider
                // Only user drags act; programmatic value changes are ignored in this mode.
                if (fromUser) {
                    val activity = target as NorviTraEditorPreviewActivity?
                    val item = activity!!.adjustController.getSelectedItem()
                    if (item != null) {
                        item.value = value
                        // Progress is the value's percentage of the item's range; with min 0, max
                        // 200 and value 50, progress is 25.
                        val progress = ((value - item.minValue) / (item.maxValue - item.minValue) * 100).toInt()
                        item.listener?.onProgressChanged(progress)
                    }
                    // Opacity update and analytics run even when no item is selected.
                    activity.viewModel.updateOpacity(value.toInt())
                    Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_OPACITY", bundleOf(
                        "opacity" to value.toInt()
                    ))
                }
            }
            // Forwards the slider, value and fromUser unchanged.
            5 -> {
                slider as Slider
                val activity = target as BeforeAfterVideoSlider?
                activity!!.onSliderValueChanged(slider, value, fromUser)
            }
            6 -> {
                slider as Slider
                val activity = target as BlurBgActivity?
                activity!!.viewModel.updateBlur(value)
                activity.viewModel.uiState.value.blurAdjustment?.adjust(value)
                activity.binding.content.imageContainer.gpuImageView.requestRender()
            }
            7 -> {
                slider as SnapSlider
                val adjustMenu = target as AdjustMenuView?
                val item = adjustMenu!!.controller.selectedItem
                if (item != null) {
                    item.adjust(value)
                }
                adjustMenu.adjustListener?.onAdjustsChanged(adjustMenu.controller.items)
            }
            8 -> {
                slider as SnapSlider
                val adjustMenu = target as SelectiveEditorAdjustMenu?
                val item = adjustMenu!!.getSelectedItem()
                if (item != null) {
                    item.adjust(value)
                }
                adjustMenu.adjustListener?.onAdjustsChanged(adjustMenu.adjustController.items)
                // The compare button's enabled state is recomputed from the whole list on every
                // change, so undoing the last modification can disable it again.
                adjustMenu.binding.compareButton.isEnabled = AdjustItemFinder.hasModifiedItems(adjustMenu.adjustController.items)
            }
            9 -> {
                slider as Slider
                val addTextFragment = target as AddTextFragment?
                addTextFragment!!.textView.setTextSize(value)
            }
            10 -> {
                // Casts to the melvovan SnapSlider, a different class from the SnapSlider imported
                // above.
                val adjustMenu = target as EditorSubmenuAdjustView?
                adjustMenu!!.onSliderValueChanged(
                    slider as ixvelio.app.remove.melvovan.customview.slider.SnapSlider,
                    value,
                    fromUser
                )
            }
            else -> {
                // Every mode outside 0 to 10 reaches EditMaskActivity with the value truncated to
                // Int.
                slider as Slider
                val activity = target as EditMaskActivity?
                activity!!.onSliderValueChanged(value.toInt())
            }
        }
    }
}
