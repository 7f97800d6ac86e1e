package editorstate

/** Where the layer editor is in its start-up: loading the template, or ready for editing. */
enum class EditorState {
    INITIAL,
    READY,
}
