package app.filter

/** The AI skin acne filter (smooths the skin inside the acne mask), under the name the AI skin processor uses. */
typealias FaceMaskFilter = galtavik.ui.EditorScreenState
