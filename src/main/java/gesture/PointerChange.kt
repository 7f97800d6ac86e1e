package gesture

/** One pointer's change within a pointer event. */
interface PointerChange {
    /** Down now and up before. */
    val pressed: Boolean
    val previousPressed: Boolean

    fun isConsumed(): Boolean

    fun consume()
}
