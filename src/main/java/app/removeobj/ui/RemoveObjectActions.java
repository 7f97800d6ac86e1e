/*
 * A zero-argument callback bound to a RemoveObjectActivity. Its action code picks one of five
 * reactions: refresh the controls, reload the view model's data, write an updated copy of the UI
 * state, log a revert-popup click and launch a RevertCoroutine, or log a cancel click only. Every
 * path returns Unit.
 */
package app.removeobj.ui;

import android.os.Bundle;

import androidx.lifecycle.d0_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

public final class RemoveObjectActions implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Fixed at construction. The values 0, 1, 2 and 3 each select their own case, and any other
     * value, such as 4 or -1, takes the cancel branch.
     */
    public final int action;
    public final RemoveObjectActivity activity;

    public RemoveObjectActions(RemoveObjectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RemoveObjectActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    activity.updateControls();
                    return unit;
                }
            case 1:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    activity.getViewModel().loadData();
                    return unit;
                }
            case 2:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    MutableStateFlow uiState = activity.getViewModel().getUiState();
                    // value is reread on each attempt. If another writer changes uiState between
                    // getValue and compareAndSet, the copy is rebuilt from the newer state, so
                    // that write is not overwritten.
                    Object value;
                    // Retry until the state update is applied atomically
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            RemoveObjectUiState.copy((RemoveObjectUiState) value, null, null, false, false, false, false, false, false, 1015))) {}
                    return unit;
                }
            case 3:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    String sessionId = activity.getSessionId();
                    new Bundle();
                    Bundle bundle = new Bundle();
                    bundle.putString("session_id", sessionId);
                    // The event carries the activity's session id under session_id and is logged
                    // before the revert is started.
                    analytics.Analytics.get().logEvent("POPUP_REVERT_CLICK_REVERT", bundle);
                    RemoveObjectViewModel viewModel = activity.getViewModel();
                    // launch returns at once, so invoke hands back Unit before RevertCoroutine has
                    // done any work.
                    coroutines.CoroutineLauncher.launch(d0_2.i(viewModel), null, null, new RevertCoroutine(viewModel, null), 3);
                    return unit;
                }
            default:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    String sessionId = activity.getSessionId();
                    new Bundle();
                    Bundle bundle = new Bundle();
                    bundle.putString("session_id", sessionId);
                    // Only the cancel event is logged; neither the view model nor the UI state is
                    // touched.
                    analytics.Analytics.get().logEvent("POPUP_REVERT_CLICK_CANCEL", bundle);
                    return unit;
                }
        }
    }
}
