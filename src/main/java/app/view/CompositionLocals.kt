package app.view

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection

/** Compose UI's composition locals, under the names the decompiled composables read them by. */
object CompositionLocals {
    /** LocalViewConfiguration. */
    @JvmField
    val HANDLE_CONFIG: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration

    /** LocalLayoutDirection. */
    @JvmField
    val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> =
        androidx.compose.ui.platform.LocalLayoutDirection

    /** LocalGraphicsContext. */
    @JvmField
    val graphicsContext: ProvidableCompositionLocal<GraphicsContext> = LocalGraphicsContext
}
