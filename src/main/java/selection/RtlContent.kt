@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package selection

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.ViewConfiguration

/**
 * The body of a selection handle's popup: it provides the host's [viewConfiguration] to the popup
 * and draws the handle icon, at least [minTouchTargetSize] (a packed DpSize) large when that is
 * specified. The icon shows while the handle's position is specified.
 */
class RtlContent(
    private val viewConfiguration: ViewConfiguration,
    private val minTouchTargetSize: Long,
    private val isLeft: Boolean,
    private val modifier: Modifier,
    private val offsetProvider: OffsetProvider,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SelectionHandleContent.provide(viewConfiguration, minTouchTargetSize, isLeft, modifier,
            { offsetProvider.provide().isSpecified }, composer)
    }
}
