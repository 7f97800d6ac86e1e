package app.compose.lambda

/** One drag event's delta (foundation's DragEvent.DragDelta). */
class DragVelocity(val value: DragOffset) : DragEvent()
