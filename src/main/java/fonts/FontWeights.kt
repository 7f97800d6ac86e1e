package fonts

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight constants, under the names their callers read them by. */
object FontWeights {
    @JvmField
    val bold: FontWeight = FontWeight.Bold

    /** Section titles: semi-bold. */
    @JvmField
    val titleWeight: FontWeight = FontWeight.SemiBold

    /** Labels: medium. */
    @JvmField
    val labelWeight: FontWeight = FontWeight.Medium
}
