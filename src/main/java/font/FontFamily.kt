package font

import androidx.compose.ui.text.font.Font

/** A font family made of [fonts] (Compose's FontFamily(fonts)), built from Java; [family] is the Compose family. */
class FontFamily(fonts: List<Font>) {
    @JvmField
    val family: androidx.compose.ui.text.font.FontFamily = androidx.compose.ui.text.font.FontFamily(fonts)
}
