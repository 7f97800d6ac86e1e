package common

/** Runtime type checks. */
object Types {
    /** Whether [a] and [b] are instances of exactly the same class. */
    @JvmStatic
    fun areSameType(a: Any, b: Any): Boolean = a.javaClass === b.javaClass
}
