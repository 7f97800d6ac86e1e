/*
 * Custom layout that holds the adjustment list, the segment list, a slider and the compare,
 * show-segment and zoom buttons. Picking an adjustment marks it selected, sets the slider range
 * and reports it to adjustListener. Segment picks are only reported, and the selected segment
 * comes back through setSelectedSegmentEntity. The state is saved as a key-to-value map plus the
 * selected key, and setAdjustState writes it back into the same item objects.
 */
package ixvelio.app.remove.screen.selective

import app.editor.CompareTouchListener
import adapters.SnapSliderChangeListenerAdapter
import adapters.SnapSliderTouchListenerAdapter
import adjustutil.AdjustItemFinder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.editor.bindings.ManualToolsBinding
import segmentation.SegmentEntity
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.slider.valueOrigin
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState

class SelectiveEditorAdjustMenu(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The controller has already stored the clicked item as selectedItem before this runs. The
     * listener hears of it first, then setItemSelected stores it again and moves the slider to it.
     */
    val adjustController = SelectiveAdjustEpoxyController(context).apply {
        callbacks = { adjustItem: AdjustItem ->
            adjustListener?.onAdjustSelected(adjustItem)
            setItemSelected(adjustItem)
        }
    }

    private val segmentController = SegmentEpoxyController().apply {
        callbacks = { entity ->
            adjustListener?.onSegmentSelected(entity)
        }
    }

    /**
     * Inflated with this as parent, so the tool views become children of this layout.
     */
    val binding = ManualToolsBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.rvSegments.apply {
            setController(segmentController)
            setItemSpacingDp(8)
        }
        binding.menu.apply {
            setController(adjustController)
            setItemSpacingDp(8)
        }
        // The slider, compare and button listeners get this menu and reach the callback and the
        // controller through listener and controller below.
        binding.bubbleSlider.addOnSliderTouchListener(SnapSliderTouchListenerAdapter(this, 6))
        binding.bubbleSlider.addOnChangeListener(SnapSliderChangeListenerAdapter(this, 8))
        binding.compareButton.setOnTouchListener(
            CompareTouchListener(
                this,
                16
            )
        )
        binding.showSegmentButton.setOnClickListener(AdjustMenuClickListener(this, 0))
        binding.zoomOutButton.setOnClickListener(AdjustMenuClickListener(this, 1))
    }

    /**
     * Stays null until the activity assigns it. Every call goes through ?., so events before that
     * are dropped.
     */
    var adjustListener: SelectiveEditorCallback? = null

    /** The listener under the name the compare and slider listeners use. */
    val listener: SelectiveEditorCallback? get() = adjustListener

    /** The adjustments controller under the name the slider listeners use. */
    val controller: SelectiveAdjustEpoxyController get() = adjustController

    private fun setItemSelected(item: AdjustItem) {
        adjustController.selectedItem = item
        updateSlider(item)
    }

    /**
     * Two items keyed a and b with values 10 and 0, with b selected, give AdjustState(b, {a=10,
     * b=0}). With no selection the key is an empty string, and a repeated key keeps the last
     * value.
     */
    fun getAdjustState(): AdjustState {
        val items = adjustController.items
        val values = items.associateBy({ it.key }, { it.value })
        val selectedKey = adjustController.selectedItem?.key.orEmpty()
        return AdjustState(selectedKey, values)
    }

    fun getSelectedItem(): AdjustItem? {
        return adjustController.selectedItem
    }

    /**
     * The items are reset in place, then the whole list is reported and the selected item is
     * re-reported with its default value. The slider and the compare button are not touched here.
     */
    fun resetAll() {
        for (item in adjustController.items) {
            item.updateValue(item.defaultValue)
        }
        adjustListener?.onAdjustsChanged(adjustController.items)
        getSelectedItem()?.let { adjustListener?.onAdjustSelected(it) }
    }

    /**
     * A null state goes through resetAll, which already reports the list, so onAdjustsChanged runs
     * twice. Stored keys missing from items are skipped. An unknown selected id leaves the current
     * selection as it is. Compare is enabled only while some item differs from its default.
     */
    fun setAdjustState(adjustState: AdjustState?) {
        if (adjustState == null) {
            resetAll()
        } else {
            for ((key, value) in adjustState.adjustValues) {
                AdjustItemFinder.find(key, adjustController.items)?.updateValue(value)
            }
            AdjustItemFinder.find(adjustState.selectedAdjustId, adjustController.items)
                ?.let(::setItemSelected)
        }
        adjustListener?.onAdjustsChanged(adjustController.items)
        binding.compareButton.isEnabled = AdjustItemFinder.hasModifiedItems(adjustController.items)
    }

    fun setSegmentsVisible(visible: Boolean) {
        binding.rvSegments.isVisible = visible
        binding.showSegmentButton.setImageResource(
            if (visible) R.drawable.ic_header_arrow_down else R.drawable.ic_header_arrow_up
        )
    }

    /**
     * The value is written while the lower bound is -100, and only afterwards are the item's own
     * min and max applied. RANGE centres its track at 0, and every other item centres it at its
     * default.
     */
    fun updateSlider(item: AdjustItem) {
        binding.bubbleSlider.valueFrom = -100f
        binding.bubbleSlider.value = item.value
        if (item.key == ItemNames.RANGE) {
            binding.bubbleSlider.valueOrigin = 0f
        } else {
            binding.bubbleSlider.valueOrigin = item.defaultValue
        }
        binding.bubbleSlider.valueFrom = item.minValue
        binding.bubbleSlider.valueTo = item.maxValue
    }

    /**
     * An empty list leaves the previous selectedItem in place, because nothing is selected.
     */
    fun setAdjusts(items: List<AdjustItem>) {
        adjustController.items = items
        items.firstOrNull()?.let(::setItemSelected)
    }

    /** Follows the editor state: without any selection the empty message shows. */
    fun setState(state: SelectiveEditorUiState) {
        setEmptyVisible(state.maskPoints.isEmpty())
    }

    fun setAutoMode(isAuto: Boolean) {
        adjustController.isAutoMode = isAuto
    }

    /**
     * The empty message and the menu with its slider are never shown at the same time.
     */
    fun setEmptyVisible(visible: Boolean) {
        binding.emptyMessage.isVisible = visible
        binding.menu.isVisible = !visible
        binding.sliderLayout.isVisible = !visible
    }

    /**
     * Visibility is only chosen while the previous list is empty, so the first non-empty list
     * shows the row. After that, updates leave the current visibility alone.
     */
    fun setSegmentEntities(segmentEntities: List<SegmentEntity>) {
        if (segmentController.items.isEmpty()) {
            setSegmentsVisible(segmentEntities.isNotEmpty())
        }
        segmentController.items = segmentEntities
    }

    /**
     * A null entity clears the selected id.
     */
    fun setSelectedSegmentEntity(segmentEntity: SegmentEntity?) {
        val id = segmentEntity?.id
        segmentController.selectedItemId = id
    }

}
