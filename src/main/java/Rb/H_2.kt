package Rb

/** R8-merged Kotlin collection helpers; each member hands on to the standard library call. */
object H_2 {
    /** A one-element read-only list (kotlin's `listOf(element)`). */
    @JvmStatic
    fun <T> J(element: T): List<T> = listOf(element)
}
