package adapters

/** The shared slider change listener under the name the selective adjust menu uses. */
typealias SnapSliderChangeListenerAdapter = app.editor.SliderChangeListener2
