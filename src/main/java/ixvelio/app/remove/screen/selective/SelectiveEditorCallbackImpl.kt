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

    /** Selects the auto selection of [segment], adding one at its centre when there is none yet (the adjust menu's segment callback). */
    override fun onSegmentSelected(segment: SegmentItem) {
        AdjustMenuCallback(1, activity.binding.adjustPanel.adjustMenu).invoke(segment)
    }

    private fun SelectiveEntity.with(
        adjusts: Map<String, Float> = this.adjusts,
        selectedAdjust: CornerShapeType? = this.selectedAdjust,
    ): SelectiveEntity = when (this) {
        is AutoSelection -> copy(adjusts = adjusts, selectedAdjust = selectedAdjust)
        is ManualSelection -> copy(adjusts = adjusts, selectedAdjust = selectedAdjust)
    }

    /** The selective editor screen, under the name the mask point board's drag-end handling uses. */
    val screen: SelectiveEditorActivity get() = activity

    /** The screen, under the name the adjust menu's callback uses. */
    val fragment: SelectiveEditorActivity get() = activity
}
