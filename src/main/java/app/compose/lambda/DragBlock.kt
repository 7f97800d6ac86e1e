package app.compose.lambda

/** A draggable node's drag source: runs the gesture and hands each delta to the function it is given. */
typealias DragBlock = suspend ((Any?) -> Any?) -> Unit
