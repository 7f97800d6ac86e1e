package app.ui

/** The background-removal state the removal panel shows (see [panels.AwaitAll.RemoveBgPanel]). */
typealias RemoveBgPanelState = app.editor.navigation.RemoveBgUiState
