package httputil

import java.util.Collections

/** List helpers of the HTTP layer. */
object ListUtils {
    /** An unmodifiable copy of [list]; later changes to [list] do not show in it. */
    @JvmStatic
    fun <T> immutableCopy(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))
}
