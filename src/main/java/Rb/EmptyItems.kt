package Rb

/** The shared empty list. */
object EmptyItems : List<Nothing> by emptyList() {
    /** The single instance, as Java callers name it. */
    val INSTANCE: EmptyItems
        get() = this
}
