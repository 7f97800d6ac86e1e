package ixvelio.app.remove.screen.selective

import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import java.util.UUID
import kotlinx.coroutines.flow.update
import segmentation.SegmentItem
import app.remove.bindings.TopAppBarCallbacks

/**
 * The selective editor's handler for its adjust menu and mask point board: edits go to the
 * selected selection through the view model, and the filter is redrawn.
 */
class SelectiveEditorCallbackImpl(val activity: SelectiveEditorActivity) :
    SelectiveEditorCallback, MaskPointCallback, TopAppBarCallbacks {

    override fun onUndoClicked() = activity.viewModel.undo()

    override fun onRedoClicked() = activity.viewModel.redo()


    override fun onAdjustSelected(item: AdjustItem) {
        val viewModel = activity.viewModel
        val selected = viewModel.uiState.value.selectedMaskPoint ?: return
        viewModel.replaceEntity(selected.with(selectedAdjust = CornerShapeType.fromId(item.key)))
    }

    override fun onAdjustsChanged(items: List<AdjustItem>) {
        val viewModel = activity.viewModel
        val selected = viewModel.uiState.value.selectedMaskPoint ?: return
        viewModel.beginEdit()
        viewModel.replaceEntity(selected.with(adjusts = items.associate { it.key to it.value }))
        viewModel.restartLoadingTimer()
        activity.applyFilter()
    }

    /** A finished slider drag is one edit, kept for undo. */
    override fun applyAdjustment(item: AdjustItem) {
        activity.viewModel.commitEdit()
    }

    /** While the compare button is held the image is shown without the selections' filter. */
    override fun onCompareChanged(pressed: Boolean) {
        if (pressed) {
            activity.binding.editorView.binding.gpuImageView.setFilter(null)
        } else {
            activity.applyFilter()
        }
    }

    /** Selects the auto selection of [segment], adding one at its centre when there is none yet. */
    override fun onSegmentSelected(segment: SegmentItem) {
        val viewModel = activity.viewModel
        val points = viewModel.uiState.value.maskPoints
        val existing = points.firstOrNull {
            it is AutoSelection && it.entity.entityType == segment.entityType && it.entity.index == segment.index
        }
        if (existing != null) {
            viewModel.mutableUiState.update { it.copy(selectedMaskPoint = existing) }
            return
        }
        // At most eight selections are kept.
        if (points.size >= MAX_POINTS) return
        val selection = AutoSelection(
            UUID.randomUUID(),
            segment.rect.exactCenterX() / segment.bitmap.width,
            segment.rect.exactCenterY() / segment.bitmap.height,
            emptyMap(),
            CornerShapeType.Brightness,
            segment,
            0.5f,
        )
        viewModel.pushSnapshot()
        viewModel.mutableUiState.update {
            it.copy(maskPoints = it.maskPoints + selection, selectedMaskPoint = selection)
        }
    }

    private fun SelectiveEntity.with(
        adjusts: Map<String, Float> = this.adjusts,
        selectedAdjust: CornerShapeType? = this.selectedAdjust,
    ): SelectiveEntity = when (this) {
        is AutoSelection -> copy(adjusts = adjusts, selectedAdjust = selectedAdjust)
        is ManualSelection -> copy(adjusts = adjusts, selectedAdjust = selectedAdjust)
    }

    private companion object {
        const val MAX_POINTS = 8
    }

    /** The selective editor screen, under the name the mask point board's drag-end handling uses. */
    val screen: SelectiveEditorActivity get() = activity
}
