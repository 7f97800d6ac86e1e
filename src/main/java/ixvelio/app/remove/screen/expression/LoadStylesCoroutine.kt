/*
 * Passes the combined counter flow from AppPreferences, through o0_2.k, to o0_2.h together with an
 * ExpressionFlagUpdater for the view model.
 */
package ixvelio.app.remove.screen.expression

import app.preferences.AppPreferences
import rc.o0_2

class LoadStylesCoroutine(private val viewModel: AiExpressionViewModel) {
    suspend fun invoke() {
        o0_2.h(o0_2.k(AppPreferences.combinedCounterFlow()), ExpressionFlagUpdater(viewModel))
    }
}
