package mapping

import minebex.CollageUiState
import minebex.UndoRedoState

/** Takes the undoable part of a collage state. */
object UndoRedoMapper {
    /** [state] must have a template selected (history is only recorded then). */
    fun toUndoRedoState(state: CollageUiState): UndoRedoState = UndoRedoState(
        selectedRatio = state.selectedRatio,
        selectedTemplate = requireNotNull(state.selectedTemplate) { "history needs a selected template" },
        borderWidth = state.borderWidth,
        cornerRadius = state.cornerRadius,
        background = state.background,
        filterState = state.filterState,
        adjustState = state.adjustState,
        transforms = state.transforms,
    )
}
