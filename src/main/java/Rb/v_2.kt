package Rb

/** The shared empty list under the shrunk name the erase demo reads it by ([a]). */
object v_2 {
    /** The empty list ([EmptyItems]). */
    @JvmField
    val a: List<Nothing> = EmptyItems
}
