/*
 * Each getter converts a Compose Color's packed ULong to a Long bit for bit, so colours whose top
 * bit is set, such as opaque sRGB ones, come out negative.
 */
package colors

import androidx.compose.ui.graphics.Color

/** Compose's named colours as their packed Long values. */
object PaletteColors {
    val black: Long get() = Color.Black.value.toLong()
    val red: Long get() = Color.Red.value.toLong()
    val gray: Long get() = Color.Gray.value.toLong()
    val lightGray: Long get() = Color.LightGray.value.toLong()
    val white: Long get() = Color.White.value.toLong()
    val darkGray: Long get() = Color.DarkGray.value.toLong()
    val yellow: Long get() = Color.Yellow.value.toLong()
    val cyan: Long get() = Color.Cyan.value.toLong()
    val unspecified: Long get() = Color.Unspecified.value.toLong()
    /**
     * Transparent packs to all zero bits, so this is 0.
     */
    val transparent: Long get() = Color.Transparent.value.toLong()
    val magenta: Long get() = Color.Magenta.value.toLong()
    val blue: Long get() = Color.Blue.value.toLong()
    val green: Long get() = Color.Green.value.toLong()
}
