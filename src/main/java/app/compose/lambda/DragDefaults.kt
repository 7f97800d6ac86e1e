package app.compose.lambda

/** Anchored dragging's defaults (foundation's AnchoredDraggable NoOpDragScope). */
object DragDefaults {
    /** A drag scope that ignores every delta given to it. */
    val noOpDragScope: (Float) -> Unit = { _ -> }
}
