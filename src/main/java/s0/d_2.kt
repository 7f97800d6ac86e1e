package s0

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb

/** Compose's ColorSpaces under their obfuscated holder: [v] is BT.2020 HLG, [w] is BT.2020 PQ. */
object d_2 {
    @JvmField
    val v: Rgb = ColorSpaces.Bt2020Hlg

    @JvmField
    val w: Rgb = ColorSpaces.Bt2020Pq
}
