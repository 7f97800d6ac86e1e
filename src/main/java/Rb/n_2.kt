package Rb

/** R8-merged Kotlin collection helpers; each member hands on to the standard library call. */
object n_2 {
    /** The elements in reverse order (kotlin's `reversed()`). */
    @JvmStatic
    fun <T> B0(elements: Iterable<T>): List<T> = elements.reversed()

    /** The elements sorted by [comparator] (kotlin's `sortedWith()`). */
    @JvmStatic
    fun <T> C0(comparator: Comparator<in T>, elements: Iterable<T>): List<T> = elements.sortedWith(comparator)

    /** The numbers as an IntArray (kotlin's `toIntArray()`). */
    @JvmStatic
    fun G0(elements: Collection<Int>): IntArray = elements.toIntArray()

    /** True when both lists hold equal elements in the same order. */
    @JvmStatic
    fun h0(first: List<*>, second: List<*>): Boolean = first == second

    /** A list of the elements (kotlin's `toList()`). */
    @JvmStatic
    fun <T> i0(elements: Iterable<T>): List<T> = elements.toList()

    /** A set of the elements, in their order (kotlin's `toSet()`). */
    @JvmStatic
    fun <T> L0(elements: Iterable<T>): Set<T> = elements.toSet()

    /** A new ArrayList of the elements (kotlin's `toCollection(ArrayList())`). */
    @JvmStatic
    fun <T> k0(elements: Collection<T>): ArrayList<T> = ArrayList(elements)
}
