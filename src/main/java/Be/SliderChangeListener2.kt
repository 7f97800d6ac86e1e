package Be

/** The editor's slider change listener under the name the edit mask screen imports. */
typealias SliderChangeListener2 = app.editor.SliderChangeListener2
