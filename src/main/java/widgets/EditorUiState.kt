package widgets

/** The tool sets of the remove-object screen's tool switcher, under the name the switcher uses. */
typealias EditorUiState = tooltip.EditorTool
