package Rb

/** R8-merged Kotlin array helpers; each member hands on to the standard library call. */
object m_2 {
    /** A new mutable list of the array's elements (kotlin's `toMutableList()`). */
    @JvmStatic
    fun <T> q0(elements: Array<out T>): MutableList<T> = elements.toMutableList()
}
