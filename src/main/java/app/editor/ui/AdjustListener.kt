package app.editor.ui

/** The zoom/pan an animation moves towards (ZoomLayout's MatrixUpdate), as the animation listeners name it. */
typealias AdjustListener = zoom.ZoomTarget
