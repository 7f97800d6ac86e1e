package widgets

/** The scope an anchored drag runs in (foundation's AnchoredDraggableState drag scope). */
class AnchoredDragScope(val dragState: AnchoredDragState)
