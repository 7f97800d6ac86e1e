package editing

/** The main editor's assistant state under the name the quick-access tab callbacks use. */
typealias AssistantState = app.editor.AssistantUiState
