package layouts

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

/**
 * The inspector info of a window-insets padding modifier ([kind] 3, arity [arity]: the services panel's padding by
 * the system bars); [padding] applies that padding.
 */
class InsetSides(
    private val kind: Int,
    private val arity: Int,
) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "systemBarsPadding"
    }

    /** [modifier] padded by the system bars' insets (Modifier.systemBarsPadding). */
    fun padding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    override fun toString(): String = "InsetSides(kind=$kind, arity=$arity)"
}
