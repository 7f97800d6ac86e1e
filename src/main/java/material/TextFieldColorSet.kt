@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material.DefaultTextFieldColors
import androidx.compose.material.TextFieldColors
import androidx.compose.ui.graphics.Color

private fun c(packed: Long) = Color(packed.toULong())

/**
 * Material's (Material 2) text field colours (what TextFieldDefaults.textFieldColors builds, its
 * DefaultTextFieldColors) from packed colours, in the library's parameter order.
 */
fun TextFieldColorSet(
    textColor: Long, disabledTextColor: Long, cursorColor: Long, errorCursorColor: Long,
    focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, errorIndicatorColor: Long,
    disabledIndicatorColor: Long, leadingIconColor: Long, disabledLeadingIconColor: Long,
    errorLeadingIconColor: Long, trailingIconColor: Long, disabledTrailingIconColor: Long,
    errorTrailingIconColor: Long, backgroundColor: Long, focusedLabelColor: Long, unfocusedLabelColor: Long,
    disabledLabelColor: Long, errorLabelColor: Long, placeholderColor: Long, disabledPlaceholderColor: Long,
): TextFieldColors = DefaultTextFieldColors(
    c(textColor), c(disabledTextColor), c(cursorColor), c(errorCursorColor), c(focusedIndicatorColor),
    c(unfocusedIndicatorColor), c(errorIndicatorColor), c(disabledIndicatorColor), c(leadingIconColor),
    c(disabledLeadingIconColor), c(errorLeadingIconColor), c(trailingIconColor), c(disabledTrailingIconColor),
    c(errorTrailingIconColor), c(backgroundColor), c(focusedLabelColor), c(unfocusedLabelColor),
    c(disabledLabelColor), c(errorLabelColor), c(placeholderColor), c(disabledPlaceholderColor),
)
