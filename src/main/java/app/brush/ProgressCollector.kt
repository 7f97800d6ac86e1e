package app.brush

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import rc.h
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.ProgressCollector(scope: CoroutineScope) {
    mainViewModel.status.h {
        // A null export error hides the block view; any other value shows status text built from
        // its code.
        when (it) {
            null -> {
                // Lifecycle-bound launch on the view's lifecycle scope
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    hideBlockView()
                }
            }

            else -> {
                // A code of 0 is passed on as no code
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // Code 0 calls showStatusText(null); code 5 calls showStatusText(5).
                    showStatusText(it.messageRes.takeIf { code -> code != 0 })
                }
            }
        }
    }
}
