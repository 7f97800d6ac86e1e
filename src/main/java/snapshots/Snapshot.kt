package snapshots

/** A named snapshot of [items]. */
class Snapshot(@JvmField val name: String, @JvmField val items: List<Any?>)
