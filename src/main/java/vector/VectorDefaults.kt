package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

/** Compose's vector defaults (VectorKt), under the name their callers read them by. */
object VectorDefaults {
    /** DefaultFillType (PathFillType.NonZero). */
    val fillType: PathFillType = DefaultFillType
}
