package interaction

/** Something that keeps its current state in a snapshot state object ([state]). */
interface StateHolder {
    val state: Any
}
