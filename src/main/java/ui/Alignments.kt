/*
 * Exposes Compose's built-in Alignment constants as static @JvmField fields, each bound once to
 * the instance the Alignment companion already holds.
 */
package ui

import androidx.compose.ui.Alignment

/** Compose's Alignment constants, under the names their callers read them by. */
object Alignments {
    @JvmField
    val topStart: Alignment = Alignment.TopStart

    @JvmField
    val topCenter: Alignment = Alignment.TopCenter

    @JvmField
    val topEnd: Alignment = Alignment.TopEnd

    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val bottomStart: Alignment = Alignment.BottomStart

    @JvmField
    val bottomEnd: Alignment = Alignment.BottomEnd

    @JvmField
    val bottomCenter: Alignment = Alignment.BottomCenter

    /**
     * The fields from here on hold one-axis alignments (Horizontal or Vertical), for parameters
     * that take a single axis rather than a full two-dimensional Alignment.
     */
    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val top: Alignment.Vertical = Alignment.Top
}
