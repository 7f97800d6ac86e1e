package layout

import androidx.compose.foundation.layout.Arrangement

/** Compose's Arrangement constants, under the names their callers read them by. */
object Arrangements {
    val start: Arrangement.Horizontal = Arrangement.Start
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    val columnTop: Arrangement.Vertical = Arrangement.Top
    val rowStart: Arrangement.Horizontal = Arrangement.Start
}
