package vector

/** The default path fill type (PathFillType.NonZero) as its int value, for callers that read it unboxed. */
object PathDefaults {
    const val DEFAULT: Int = 0
}
