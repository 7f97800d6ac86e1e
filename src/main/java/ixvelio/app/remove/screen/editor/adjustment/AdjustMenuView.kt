/*
 * Pairs the adjust item list with a value slider. Selecting an item sets the slider to that item's
 * value, default and range. The slider's change and touch listeners are attached once in init and
 * wrap this view. Items and selection live in the controller, and this view reads and writes them
 * there. State is saved as the selected id plus each item's value keyed by id. Restoring state
 * writes those values into the existing items, reselects an item and then notifies adjustListener.
 */
package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ItemSelectedCallback
import databinding.MergeAdjustMenuBinding
import ixvelio.app.remove.customview.slider.defaultValue
import adapters.SnapSliderChangeListenerAdapter
import adapters.SnapSliderTouchListenerAdapter
import app.editor.SliderChangeListener
import app.editor.SliderChangeListener2
import util.AdjustItemFinder

class AdjustMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val controller = AdjustMenuEpoxyController(context)
    private val binding = MergeAdjustMenuBinding.inflate(LayoutInflater.from(context), this)
    var adjustListener: AdjustMenuListener? = null

    init {
        controller.callbacks = ItemSelectedCallback(this, 11)
        binding.recyclerView.setController(controller)
        binding.recyclerView.setItemSpacingDp(8)
        binding.sliderValue.addOnChangeListener(SnapSliderChangeListenerAdapter(SliderChangeListener2(this, 7)))
        binding.sliderValue.addOnSliderTouchListener(SnapSliderTouchListenerAdapter(SliderChangeListener(this, 5)))
    }

    val adjust: List<AdjustItem>
        get() = controller.items

    fun setAdjusts(items: List<AdjustItem>) {
        controller.items = items
        // Only a non-empty list moves the selection and slider; with an empty list the controller
        // keeps its previous selected item.
        items.firstOrNull()?.let { setItemSelected(it) }
    }

    val selectedItem: AdjustItem?
        get() = controller.selectedItem

    fun getAdjustState(): AdjustState {
        val selectedId = controller.selectedItem?.id ?: ""
        val items = controller.items
        return AdjustState(
            selectedId, items.associate {
                it.id to it.value
            }
        )
    }

    /** Puts [values] (by adjust id) into the items, keeping the selected item. */
    fun setAdjustValues(values: Map<String, Float>) {
        // Passes the current selection's id back so that restoring the values leaves the selected
        // item where it is.
        setAdjustState(AdjustState(selectedItem?.id ?: "", values))
    }

    fun setAdjustState(state: AdjustState?) {
        val items = controller.items
        // Without a state every item goes back to its default value and the first one is selected
        val selected = if (state != null) {
            val iterator = state.adjustValues.entries.iterator()
            while (iterator.hasNext()) {
                val (id, value) = iterator.next()
                // Only ids listed in the map are overwritten; an id with no matching item changes
                // nothing, and unlisted items keep their current values.
                AdjustItemFinder.find(id, items)?.value = value
            }
            AdjustItemFinder.find(state.selectedAdjustId, items)
        } else {
            for (item in items) {
                item.value = item.defaultValue
            }
            items.firstOrNull()
        }
        // If no item matches the selected id, the previous selection and slider position stay as
        // they were.
        selected?.let { setItemSelected(it) }

        // The listener receives the same item objects the controller holds, after their values and
        // the selection have been updated.
        adjustListener?.onAdjustsChanged(items)
    }

    private fun setItemSelected(item: AdjustItem) {
        controller.selectedItem = item
        updateSlider(item)
    }

    fun updateSlider(item: AdjustItem) {
        val binding = binding
        binding.sliderValue.setValueFrom(-100f)
        binding.sliderValue.setValue(item.value)
        binding.sliderValue.defaultValue = item.defaultValue
        binding.sliderValue.setValueFrom(item.minValue)
        binding.sliderValue.setValueTo(item.maxValue)
    }
}
