package Be

/** The editor's compare touch listener under the name the edit mask screen imports. */
typealias CompareTouchListener = app.editor.CompareTouchListener
