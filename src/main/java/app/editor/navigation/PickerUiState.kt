package app.editor.navigation

/** The template picker's screen state: the template, how many photos it needs, the albums and the open one. */
typealias PickerUiState = UiState
