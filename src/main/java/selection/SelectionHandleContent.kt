@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified
import lambdas.invokeComposable

/** The selection handle's popup body (Compose foundation's SelectionHandle content). */
object SelectionHandleContent {

    /**
     * Provides [viewConfiguration] and draws the handle icon; with a specified
     * [minTouchTargetSize] (a packed DpSize) the icon sits in a box at least that large, aligned to
     * the side the handle points from.
     */
    @JvmStatic
    fun provide(
        viewConfiguration: ViewConfiguration,
        minTouchTargetSize: Long,
        isLeft: Boolean,
        modifier: Modifier,
        iconVisible: () -> Boolean,
        composer: Composer,
    ) = invokeComposable(composer) {
        CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
            val size = DpSize(minTouchTargetSize)
            if (size.isSpecified) {
                Box(
                    modifier = modifier.requiredSizeIn(minWidth = size.width, minHeight = size.height),
                    contentAlignment = if (isLeft) Alignment.TopEnd else Alignment.TopStart,
                ) {
                    SelectionHandleIcon(Modifier, iconVisible, isLeft)
                }
            } else {
                SelectionHandleIcon(modifier, iconVisible, isLeft)
            }
        }
    }
}
