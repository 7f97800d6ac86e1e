/*
 * Turns each value emitted by the editor's view model into screen updates, choosing the branch by
 * the kind given at construction. A SelectiveEditorUiState value pushes the mask points and the
 * selected point into the canvas, then refreshes the adjust menu and the undo and redo buttons,
 * and calls applyFilter last. A DetectedSegmentEntitiesUiState value switches the loading
 * indicator and the overlay between the Loading, Error and Success cases. Every emitted value is
 * cast to the type its kind expects.
 */
package ixvelio.app.remove.screen.selective

import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.adjustment.AdjustState

// Kind 0 renders SelectiveEditorUiState, any other kind renders DetectedSegmentEntitiesUiState.
internal class SelectiveEditorFlowCollector(
    private val activity: SelectiveEditorActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val uiState = value as SelectiveEditorUiState
                // The segment entity comes from the view model's current value, not from the
                // emitted uiState.
                val currentState = activity.viewModel.uiState.value
                val selectedMaskPoint = currentState.selectedMaskPoint
                val autoSelection = selectedMaskPoint as? AutoSelection
                val entity = autoSelection?.entity
                val canvasHolder = activity.binding.canvas
                canvasHolder.setMaskPoints(uiState.maskPoints)
                canvasHolder.setSelectedMaskPoint(uiState.selectedMaskPoint)
                // The mask shows only when both hold: with an entity present and a selected point
                // whose corner type is Range, visible is true; with no entity, or any other corner
                // type, it is false.
                val visible = entity != null && uiState.selectedMaskPoint?.cornerShapeType == CornerShapeType.Range
                (canvasHolder.maskHolder.view as SelectiveEditorMask).setMaskVisible(visible)
                val adjustMenu = activity.binding.bottomPanel.adjustMenu
                val point = uiState.selectedMaskPoint
                // With no selected point, null reaches setAdjustState.
                adjustMenu.setAdjustState(point?.let { p ->
                    AdjustState(
                        name = p.cornerShapeType?.value ?: "",
                        value = p.adjustValue
                    )
                })
                adjustMenu.setSelectedSegmentEntity(entity)
                // The empty view shows only when the state has no mask points.
                adjustMenu.setEmptyVisible(uiState.maskPoints.isEmpty())
                adjustMenu.setAutoMode(entity != null)
                val topBar = activity.binding.topAppBar
                // The undo and redo buttons are refreshed on every emission from the view model's
                // history.
                topBar.isUndoButtonEnabled = activity.viewModel.history.canUndo()
                topBar.isRedoButtonEnabled = activity.viewModel.history.canRedo()
                // Runs after the canvas, menu and toolbar are updated.
                activity.applyFilter()
            }
            else -> {
                val state = value as DetectedSegmentEntitiesUiState
                when (state) {
                    DetectedSegmentEntitiesUiState.Error -> {
                        activity.dismissLoading()
                        // Visibility 0 is View.VISIBLE, so the overlay appears together with the
                        // error message.
                        activity.binding.overlayView.visibility = 0
                        val msg = activity.getString(2132018772)
                        activity.showError(msg)
                    }
                    DetectedSegmentEntitiesUiState.Loading -> {
                        activity.showLoading()
                        // Visibility 8 is View.GONE, so the overlay stays hidden while entities
                        // load.
                        activity.binding.overlayView.visibility = 8
                    }
                    is DetectedSegmentEntitiesUiState.Success -> {
                        // The entities reach the menu before the loading indicator is dismissed.
                        activity.binding.bottomPanel.adjustMenu.setSegmentEntities(state.entities)
                        activity.dismissLoading()
                        activity.binding.overlayView.visibility = 8
                    }
                }
            }
        }
    }
}
