package app.filter

/** The AI skin whitening filter (lightens inside the whitening mask), under the name the AI skin processor uses. */
typealias WhitenMaskFilter = galtavik.ui.SecondaryEditorState
