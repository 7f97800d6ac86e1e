/*
 * Renders one icon-and-text line in a Row whose children are centred vertically, using the
 * caller's painter or a check-mark fallback.
 */
package ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One info line: an icon ([icon], a check mark when null) followed by [title]. */
@Composable
fun TitleWithIcon(title: String, icon: Painter?, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Both branches draw the icon at the same 16 dp size, so the text lands in the same place
        // whether or not a painter is given.
        if (icon != null) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(16.dp))
        } else {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(16.dp))
        }
        // The 6 dp start padding spaces the text from the icon; the caller's modifier applies only
        // to the surrounding row.
        Text(text = title, fontSize = 13.sp, modifier = Modifier.padding(start = 6.dp))
    }
}
