package state

/** Builds the editor view models' state holders. */
object FlowFactory {
    /** A state holder starting at [initialValue]. */
    @JvmStatic
    fun <T> create(initialValue: T): MutableState<T> = MutableState(initialValue)
}
