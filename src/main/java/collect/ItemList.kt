package collect

import com.google.common.collect.ImmutableList

/** Guava's ImmutableList factories under the name callers use. */
object ItemList {
    /** A builder of an immutable list (ImmutableList.builder). */
    @JvmStatic
    fun builder(): ImmutableList.Builder<Any> = ImmutableList.builder()
}
