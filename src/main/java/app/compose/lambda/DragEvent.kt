package app.compose.lambda

/** An event of a drag gesture sent to the draggable node (foundation's DragEvent). */
abstract class DragEvent
