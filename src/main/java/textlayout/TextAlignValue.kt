package textlayout

import androidx.compose.ui.text.style.TextAlign

/** Compose's TextAlign of its int value (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
fun TextAlignValue(value: Int): TextAlign = TextAlign.values().getOrNull(value - 1) ?: TextAlign.Unspecified
