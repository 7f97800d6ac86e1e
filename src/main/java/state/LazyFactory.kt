package state

/** Builds state holders for lazily created values (ControllerFactory variants 7, 13 and 22). */
object LazyFactory {
    /** A state holder starting at [value]. */
    @JvmStatic
    fun <T> of(value: T): MutableState<T> = MutableState(value)

    /** A state holder with no value yet. */
    @JvmStatic
    fun create(): MutableState<Any?> = MutableState(null)
}
