package app.editor

/** What the remove text / remove wire panel shows after a scan. */
enum class EditorPanelState {
    SUGGESTION_FOUND,
    NO_TEXT_DETECTED,
    NO_WIRE_DETECTED,
}
