package listutil

/** Kotlin collection helpers under the holder name compiled callers use. */
object CollectionUtilKt {
    /** Iterable.take(count): the first [count] elements, or all when fewer. */
    @JvmStatic
    fun <T> takeFirst(list: Iterable<T>, count: Int): List<T> = list.take(count)
}
