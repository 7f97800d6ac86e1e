package ui.fontscale

/** Converts font sizes between sp and dp for one font scale. */
interface FloatConverter {
    fun convertSpToDp(value: Float): Float

    fun convertDpToSp(value: Float): Float
}
