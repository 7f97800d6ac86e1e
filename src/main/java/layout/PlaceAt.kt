package layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/** Places [placeable] in [scope] at a packed position (x in the high 32 bits, y in the low 32 bits). */
fun placeAt(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) {
    with(scope) {
        placeable.place(IntOffset((position shr 32).toInt(), position.toInt()))
    }
}
