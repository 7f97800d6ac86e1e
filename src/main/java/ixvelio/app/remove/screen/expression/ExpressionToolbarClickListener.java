/*
 * One listener class serves several toolbar buttons, chosen by the option passed at construction.
 * Option 0 applies the current edit and option 1 opens the upgrade screen. Any other value clears
 * the style of the selected face and records an undo step.
 */
package ixvelio.app.remove.screen.expression;

import android.view.View;

import java.util.Map;

import collections.MapsUtilKt;
import flow.MutableState;
import flow.ReadOnlyStateFlow;

public final class ExpressionToolbarClickListener implements View.OnClickListener {
    public final int option;
    public final AiExpressionActivity activity;

    public ExpressionToolbarClickListener(AiExpressionActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AiExpressionActivity activity = this.activity;
        switch (option) {
            case 0:
                activity.getViewModel().onApplyClicked();
                return;
            case 1:
                activity.openUpgradeScreen();
                return;
            default:
                AiExpressionViewModel viewModel = activity.getViewModel();
                ReadOnlyStateFlow uiState = viewModel.uiState;
                // The selected face is read once. With no selection, the click does nothing and no
                // undo state is saved.
                AiExpressionFace selectedFace = ((AiExpressionUiState) ((MutableState) uiState.flow).getValue()).selectedFace;
                if (selectedFace != null) {
                    // Clear the style assigned to the selected face.
                    MutableState mutableState;
                    Object value;
                    AiExpressionUiState state;
                    Map editedFaces;
                    Map styleToFaces;
                    do {
                        mutableState = viewModel._uiState;
                        value = mutableState.getValue();
                        state = (AiExpressionUiState) value;
                        MutableState currentState = (MutableState) uiState.flow;
                        // Both maps are copied fresh from the latest state on every retry.
                        // editedFaces is keyed by face id and styleToFaces by the face itself, and
                        // in each the face is mapped to null rather than removed.
                        editedFaces = MapsUtilKt.toMutableMap(((AiExpressionUiState) currentState.getValue()).editedFaces);
                        editedFaces.put(selectedFace.id, null);
                        styleToFaces = MapsUtilKt.toMutableMap(((AiExpressionUiState) currentState.getValue()).styleToFaces);
                        styleToFaces.put(selectedFace, null);
                    } while (!mutableState.compareAndSet(value,
                            AiExpressionUiState.copy$default(state, false, null, null, styleToFaces, editedFaces, null, null, false, false, null, false, 1959)));
                    // Saved only after compareAndSet succeeds, so the undo entry captures the
                    // cleared state.
                    viewModel.saveUndoState();
                }
                return;
        }
    }
}
