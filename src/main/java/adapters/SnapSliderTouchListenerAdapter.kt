package adapters

/** The shared slider touch listener under the name the selective adjust menu uses. */
typealias SnapSliderTouchListenerAdapter = app.editor.SliderChangeListener
