package editor

/** The slider touch listeners (kind 0: the main editor's filter intensity) under the name the screen uses. */
typealias IntensityTouchListener = app.editor.SliderChangeListener
