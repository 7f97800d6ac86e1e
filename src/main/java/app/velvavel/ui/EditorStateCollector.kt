/*
 * Passes the editor fragment's view-model uiState to o0_2.h, with ApplyStateContinuation(fragment)
 * as the block.
 */
package app.velvavel.ui

import rc.o0_2
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment

internal suspend fun EditorStateCollector(
    fragment: VelvaVelEditorFragment,
) = o0_2.h((fragment.editorViewModel.value).uiState) {
    ApplyStateContinuation(fragment)
}
