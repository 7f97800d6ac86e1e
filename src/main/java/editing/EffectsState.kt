package editing

/** The main editor's AI effect state under the name the quick-access tab callbacks use. */
typealias EffectsState = app.editor.AiEffectUiState
