package fonts

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight constants, under the names their callers read them by. */
object FontWeights {
    @JvmField
    val bold: FontWeight = FontWeight.Bold
}
