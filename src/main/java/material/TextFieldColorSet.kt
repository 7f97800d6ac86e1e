/*
 * Turns 21 packed Long colours into a Material 2 TextFieldColors. TextFieldColorSet unpacks them
 * in parameter order into a list, and PackedTextFieldColors answers each colour query by choosing
 * an index into that list from the field's enabled, error and focus flags. Each answer is a
 * remembered State, so the list fixes the colours once the set is built.
 */
package material

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Reads the Long's bits as the ULong that Color's value constructor takes, so a colour packed as
 * color.value.toLong() comes back unchanged.
 */
private fun c(packed: Long) = Color(packed.toULong())

/**
 * Material's (Material 2) text field colours from packed colours, in the library's parameter order:
 * what TextFieldDefaults.textFieldColors builds (its DefaultTextFieldColors, which is private to the
 * library, so the same choices are made here).
 */
fun TextFieldColorSet(
    textColor: Long, disabledTextColor: Long, cursorColor: Long, errorCursorColor: Long,
    focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, errorIndicatorColor: Long,
    disabledIndicatorColor: Long, leadingIconColor: Long, disabledLeadingIconColor: Long,
    errorLeadingIconColor: Long, trailingIconColor: Long, disabledTrailingIconColor: Long,
    errorTrailingIconColor: Long, backgroundColor: Long, focusedLabelColor: Long, unfocusedLabelColor: Long,
    disabledLabelColor: Long, errorLabelColor: Long, placeholderColor: Long, disabledPlaceholderColor: Long,
): TextFieldColors = PackedTextFieldColors(
    longArrayOf(
        textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor,
        unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor,
        disabledLeadingIconColor, errorLeadingIconColor, trailingIconColor, disabledTrailingIconColor,
        errorTrailingIconColor, backgroundColor, focusedLabelColor, unfocusedLabelColor,
        disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor,
    ).map(::c),
)

/** The colours of [TextFieldColorSet], indexed in its parameter order. */
private class PackedTextFieldColors(private val colors: List<Color>) : TextFieldColors {
    // The list always has 21 entries, so every index used below (0..20) is in range.
    // rememberUpdatedState keeps one State per call site and sets it to the chosen colour on each
    // recomposition.
    @Composable
    private fun pick(index: Int): State<Color> = rememberUpdatedState(colors[index])

    @Composable
    override fun textColor(enabled: Boolean) = pick(if (enabled) 0 else 1)

    @Composable
    override fun cursorColor(isError: Boolean) = pick(if (isError) 3 else 2)

    @Composable
    override fun indicatorColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
        // Reading focus through State makes the field recompose, and pick a new index, when focus
        // is gained or lost.
        val focused by interactionSource.collectIsFocusedAsState()
        // Disabled takes precedence over error, and error over focus: an enabled field in error
        // that has focus gets 6, not 4.
        return pick(if (!enabled) 7 else if (isError) 6 else if (focused) 4 else 5)
    }

    @Composable
    override fun leadingIconColor(enabled: Boolean, isError: Boolean) = pick(if (!enabled) 9 else if (isError) 10 else 8)

    @Composable
    override fun trailingIconColor(enabled: Boolean, isError: Boolean) = pick(if (!enabled) 12 else if (isError) 13 else 11)

    // The enabled flag is not read, so enabled and disabled fields share index 14.
    @Composable
    override fun backgroundColor(enabled: Boolean) = pick(14)

    @Composable
    override fun labelColor(enabled: Boolean, error: Boolean, interactionSource: InteractionSource): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        // Same precedence as the indicator: disabled gives 17, then error gives 18, then focus
        // gives 15 and its absence 16.
        return pick(if (!enabled) 17 else if (error) 18 else if (focused) 15 else 16)
    }

    @Composable
    override fun placeholderColor(enabled: Boolean) = pick(if (enabled) 19 else 20)
}
