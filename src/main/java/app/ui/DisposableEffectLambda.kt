/*
 * Supplies a DisposableEffect body that makes the status bar transparent through the given
 * controller when the effect starts, for any index.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import app.systemui.SystemBarsController

/** Sets the status bar color when the effect starts; [index] selects the dispose result. */
class DisposableEffectLambda(
    private val systemBarsController: SystemBarsController,
    private val index: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (index) {
        0 -> {
            systemBarsController.setStatusBarColor(Color.Transparent)
            // The empty dispose block leaves the transparent color in place after the effect
            // leaves composition.
            scope.onDispose { }
        }
        else -> {
            systemBarsController.setStatusBarColor(Color.Transparent)
            scope.onDispose { }
        }
    }
}
