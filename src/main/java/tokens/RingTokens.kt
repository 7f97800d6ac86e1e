package tokens

/** Radio button tokens (Material 3 RadioButtonTokens): the ring's outer diameter in dp. */
object RingTokens {
    const val diameter: Float = 20.0f
}
