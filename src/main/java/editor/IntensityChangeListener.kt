package editor

/** The slider value listeners (kind 0: the main editor's filter intensity) under the name the screen uses. */
typealias IntensityChangeListener = app.editor.SliderChangeListener2
