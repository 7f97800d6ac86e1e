package app.compose.lambda

/** The part of a scrollable node's scrolling logic that decides which axis a delta keeps. */
class ScrollingLogic(val orientation: DragAxis)
