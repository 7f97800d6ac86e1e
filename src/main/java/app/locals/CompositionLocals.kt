package app.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** The composition locals the composed modifiers read. */
object CompositionLocals {
    /** Compose's LocalDensity. */
    val localDensity: ProvidableCompositionLocal<Density> get() = LocalDensity
}
