/*
 * Passes the result view model's uiState to o0_2.h, with ResultStateRenderer as the handler.
 */
package app.velvavel.ui

import rc.o0_2
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

internal suspend fun ResultStateCollector(fragment: VelvaVelResultFragment) {
    o0_2.h((fragment.viewModel.value).uiState) {
        ResultStateRenderer(it, fragment)
    }
}
