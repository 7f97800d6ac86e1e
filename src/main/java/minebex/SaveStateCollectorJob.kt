/*
 * Turns each pendingAction value into loading-dialog and result-dialog calls. After a retry or a
 * save success, it sets the action back to Idle.
 */
package minebex

import app.editor.media.ActionHandler
import dialog.showActionDialog
import ixvelio.app.remove.screen.minebex.MineBexActivity

internal suspend fun collectSaveState(activity: MineBexActivity) {
    activity.viewModel.pendingAction.collect { state ->
        when (state) {
            is RetryCoroutine -> {
                activity.dismissLoadingDialog()
                // Resetting to Idle means the retry state is handled only once.
                activity.viewModel.setPendingAction(Idle)
            }

            // Idle needs no UI change, and it is also the value that the resets in the other
            // branches emit.
            Idle -> {}
            Loading -> {
                activity.showLoading("")
            }

            is SaveSuccess -> {
                activity.dismissLoadingDialog()
                // Shows the save result together with an ActionHandler that holds the activity and
                // this state, after the loading dialog has been dismissed.
                activity.showActionDialog(
                    state.result,
                    ActionHandler(
                        1,
                        activity,
                        state,
                    ),
                    null,
                )
                activity.viewModel.setPendingAction(Idle)
            }
        }
    }
}
