package ixvelio.app.remove.screen.selective

// Collects the editor UI state for as long as the calling coroutine is active.
internal suspend fun SelectiveEditorActivity.collectSelectiveEditorUiState() {
    // Every emission redraws the canvas, adjust menu and undo/redo buttons.
    viewModel.uiState.collect(SelectiveEditorFlowCollector(this, 0))
}
