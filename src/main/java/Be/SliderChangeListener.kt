package Be

/** The editor's slider touch listener under the name the edit mask screen imports. */
typealias SliderChangeListener = app.editor.SliderChangeListener
