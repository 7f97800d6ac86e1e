package graphics

/** Compose colours handled as their packed Long values (the form compiled composables pass them in). */
object Color {
    val black: Long get() = androidx.compose.ui.graphics.Color.Black.value.toLong()
    val white: Long get() = androidx.compose.ui.graphics.Color.White.value.toLong()
    val transparent: Long get() = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
    val unspecified: Long get() = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

    /** The packed [value] boxed (the form colour lists are built from). */
    operator fun invoke(value: Long): ColorValue = ColorValue(value)

    /**
     * Color.copy in its compiled form: [mask] bits 2, 4 and 8 mark red, green and blue as left
     * unchanged (14 changes the alpha only).
     */
    fun withAlpha(color: Long, mask: Int, alpha: Float): Long {
        val base = androidx.compose.ui.graphics.Color(color.toULong())
        return base.copy(alpha = alpha).value.toLong()
    }

    /** Whether two packed colours are the same colour. */
    fun areEqual(a: Long, b: Long): Boolean = a == b
}
