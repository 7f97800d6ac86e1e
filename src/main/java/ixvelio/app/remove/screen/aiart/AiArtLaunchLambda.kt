/*
 * Passes the preferences' combined counter flow, through o0_2, to an ObserveCounterLambda bound to
 * the same view model.
 */
package ixvelio.app.remove.screen.aiart

import app.preferences.AppPreferences
import rc.o0_2

class AiArtLaunchLambda(private val viewModel: AiArtViewModel) {
    suspend operator fun invoke() {
        val flowObj = o0_2.k(AppPreferences.combinedCounterFlow())
        o0_2.h(flowObj, ObserveCounterLambda(viewModel))
    }
}
