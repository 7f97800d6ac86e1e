package Rb

/** The shared empty map (no entries), the starting value of a map property. */
object RetryCoroutine : Map<Any?, Nothing> by emptyMap() {
    /** The single instance, as Java callers name it. */
    val INSTANCE: RetryCoroutine
        get() = this
}
