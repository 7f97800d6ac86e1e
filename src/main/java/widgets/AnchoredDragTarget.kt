package widgets

/** What an anchored drag moves: the state holding its offset and velocity. */
class AnchoredDragTarget(val dragState: AnchoredOffsets)
