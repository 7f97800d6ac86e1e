package Be

/** The editor's two-argument callback under the name the edit mask screen imports. */
typealias EditorCallbackFunction = app.editor.EditorCallbackFunction
