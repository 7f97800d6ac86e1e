/*
 * Handles picks from the selective editor's adjust menu, branching on the index it was built with.
 * Index 0 treats the value as an adjustment item: it moves the menu's slider and passes the item
 * to the listener. Any other index treats it as a segment item and works on the fragment's view
 * model state through `mutableUiState`. If an auto selection for that entity type already exists,
 * that selection is chosen. Otherwise a new selection is added and chosen.
 */
package ixvelio.app.remove.screen.selective

import java.util.UUID
import kotlinx.coroutines.flow.update
import segmentation.SegmentItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem

class AdjustMenuCallback(private val index: Int, private val binding: SelectiveEditorAdjustMenu) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (index == 0) {
            val item = value as AdjustItem
            binding.updateSlider(item)
            binding.adjustListener?.onAdjustChanged(item)
        } else {
            val segmentItem = value as SegmentItem
            // Returns only when no listener is set. A listener of any other type fails this cast.
            val callback = binding.adjustListener as SelectiveEditorCallbackImpl? ?: return
            val viewModel = callback.fragment.viewModel
            // Matches on entity type alone, so a second tap on the same segment reselects its
            // point instead of adding another.
            val maskPoint = viewModel.uiState.value.maskPoints
                .firstOrNull { it is AutoSelection && it.entity.entityType == segmentItem.entityType }
            if (maskPoint != null) {
                viewModel.mutableUiState.update { state ->
                    state.copy(selectedMaskPoint = maskPoint)
                }
                return
            }
            val points = viewModel.uiState.value.maskPoints
            // Caps the board at eight points. Once full, a refresh request is emitted and nothing
            // is added.
            if (points.size >= 8) {
                viewModel.refreshRequests.tryEmit(Unit)
                return
            }
            val existingCenters = points.filterIsInstance<AutoSelection>().map { it.centerX to it.centerY }.toSet()
            val rect = segmentItem.rect
            val bitmap = segmentItem.bitmap
            // The center is stored as a fraction of the bitmap size: a rect centered at x=500 in a
            // 1000-wide bitmap gives 0.5.
            var centerX = rect.centerX().toFloat() / bitmap.width
            var centerY = rect.centerY().toFloat() / bitmap.height
            // Dời điểm mới nếu trùng tâm với một điểm đã có
            if (centerX to centerY in existingCenters) {
                // Shifts the point by 112 pixels on each axis, scaled to the bitmap. For a width
                // of 1000 this adds 0.112.
                centerX += 112f / bitmap.width
                centerY += 112f / bitmap.height
            }
            val id = UUID.randomUUID()
            // Snapshots the current adjustment values, keyed by type, as the new point's starting
            // settings.
            val adjustments = viewModel.adjustmentsFlow.value.associate { it.type to it.value }
            val autoSelection = AutoSelection(
                id,
                centerX,
                centerY,
                adjustments,
                CornerShapeType.Brightness,
                segmentItem,
                0.5f,
            )
            // Appends and selects in one update, so observers never see the new point unselected.
            viewModel.mutableUiState.update { state ->
                state.copy(
                    maskPoints = state.maskPoints + autoSelection,
                    selectedMaskPoint = autoSelection,
                )
            }
        }
    }
}
