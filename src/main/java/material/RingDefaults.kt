package material

/** Radio button drawing defaults (Material 3): the ring's stroke width in dp. */
object RingDefaults {
    const val strokeWidth: Float = 2.0f
}
