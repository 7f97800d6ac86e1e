package F9

/** A value tagged with the kind of thing it holds (7: a view's autofill id). */
class ValueHolder(@JvmField val value: Any?, @JvmField val kind: Int)
