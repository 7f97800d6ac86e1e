package material

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.ProvidableCompositionLocal

/** Material's (Material 2) LocalContentAlpha, under the name its callers read it by. */
object LocalContentAlphaHolder {
    @JvmField
    val local: ProvidableCompositionLocal<Float> = LocalContentAlpha
}
