package app.view

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.platform.LocalGraphicsContext

/** Compose UI's composition locals under the names node code reads them by. */
object CompositionLocals {
    /** The graphics context graphics layers are made with (LocalGraphicsContext). */
    @JvmField
    val graphicsContext: ProvidableCompositionLocal<GraphicsContext> = LocalGraphicsContext
}
