package text

import androidx.compose.ui.text.style.TextAlign

/**
 * TextAlign from its stored int, as compiled code boxes it: 1 Left, 2 Right, 3 Center, 4 Justify,
 * 5 Start, 6 End (the order of TextAlign.values()).
 */
fun TextAlignValue(value: Int): TextAlign {
    val all = TextAlign.values()
    require(value in 1..all.size) { "unknown TextAlign $value" }
    return all[value - 1]
}
