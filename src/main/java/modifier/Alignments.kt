package modifier

import androidx.compose.ui.Alignment

/** Compose's Alignment constants, under the names their callers read them by. */
object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val CENTER: Alignment = Alignment.Center

    @JvmField
    val TOP_START: Alignment = Alignment.TopStart

    @JvmField
    val TOP_END: Alignment = Alignment.TopEnd

    @JvmField
    val BOTTOM_START: Alignment = Alignment.BottomStart
}
