package app.compose.lambda

/** The settings of an anchored draggable node that shape each delta: its axis and whether it runs reversed. */
class DraggableNode(val orientation: DragAxis, val reverseDirection: Boolean)
