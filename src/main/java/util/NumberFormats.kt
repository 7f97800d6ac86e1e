package util

/** The value as a Float kept within [min]..[max], as sliders need. */
fun Number.clampFloat(min: Float, max: Float): Float = toFloat().coerceIn(min, max)

/** The colour int as an "#AARRGGBB" string, the form colour lists and Color.parseColor use. */
fun Int.formatHexColor(): String = String.format("#%08X", this)
