package vendor

/** A result column: its [name], its cursor type code and its [index] in the cursor. */
class Column(@JvmField val name: String, @JvmField val type: Int, @JvmField val index: Int)
