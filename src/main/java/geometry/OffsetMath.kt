package geometry

/** Compose Offset helpers on the packed Long form compiled callers hold offsets in. */
object OffsetMath {
    /** Whether two packed offsets are the same (Offset.equals). */
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b
}
