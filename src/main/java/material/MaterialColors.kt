package material

import androidx.compose.material.Colors

/** Material's (Material 2) Colors, under the name its callers use. */
typealias MaterialColors = Colors

/** Colors.isLight, under the name compiled callers call it by. */
fun Colors.isLight(): Boolean = isLight

/** Colors.primary, packed. */
fun Colors.primary(): Long = primary.value.toLong()

/** Colors.onSurface, packed. */
fun Colors.onSurface(): Long = onSurface.value.toLong()

/** Colors.error, packed. */
fun Colors.error(): Long = error.value.toLong()
