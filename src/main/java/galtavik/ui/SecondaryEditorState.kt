package galtavik.ui

/**
 * The AI skin editor's whitening filter: inside the whitening mask the skin is lightened (up to a
 * quarter of the way to white), by the mask times the strength.
 */
class SecondaryEditorState : MaskStrengthFilter(shader("c.rgb + (vec3(1.0) - c.rgb) * 0.25 * m"))
