package ixvelio.app.remove.screen.selective

/**
 * An adjustment a selection can carry, in adjust-menu order. [key] names its value in a
 * selection's adjusts map; [min]..[max] is the range the filter takes, [defaultValue] the neutral
 * setting (the slider's middle).
 */
enum class CornerShapeType(
    val key: String,
    val min: Float,
    val max: Float,
    val defaultValue: Float,
) {
    Range("Range", 0f, 1f, 0.5f),
    Brightness("Brightness", -0.5f, 0.5f, 0f),
    Contrast("Contrast", 0.5f, 1.5f, 1f),
    Warmth("Warmth", -1f, 1f, 0f),
    Saturation("Saturation", 0f, 2f, 1f),
    Vignette("Vignette", 0f, 1f, 0f),
    Sharpness("Sharpness", -1f, 1f, 0f);

    /** The id an adjust item is looked up by (the same as [key]). */
    val id: String get() = key

    /** The name shown for this adjustment (the same as [key]). */
    val value: String get() = key

    companion object {
        /** The adjustment with [id]; an unknown id gives [Brightness], the default of a new point. */
        @JvmStatic
        fun fromId(id: String): CornerShapeType = entries.firstOrNull { it.id == id } ?: Brightness
    }
}

/** The adjustment kinds under the name the mask point view uses. */
typealias SelectiveAdjust = CornerShapeType
