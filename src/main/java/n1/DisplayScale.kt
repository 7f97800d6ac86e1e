package n1

/** What a_2's scale() reads: the display [density] (pixels per dp) it multiplies a size by. */
class DisplayScale(@JvmField val density: Density) {

    /** The density's current value. */
    fun interface Density {
        fun value(): Float
    }
}
