package anchors

/** A horizontal anchor of a constrained layout item: the item [id] and edge [index] (0 top, 1 bottom). */
class HorizontalAnchor(@JvmField val id: Any, @JvmField val index: Int)
