package collections

/** Kotlin's list builders, under the name their callers use. */
object Lists {
    /** listOf(*elements): a read-only list over [elements]. */
    @JvmStatic
    fun <T> of(elements: Array<out T>): List<T> = elements.asList()
}
