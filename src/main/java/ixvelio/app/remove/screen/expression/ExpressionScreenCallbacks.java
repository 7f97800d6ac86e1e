/*
 * Handles the expression screen's top bar actions for one activity. Restore and reset write fields
 * of an undo/redo history entry back into the view model's _uiState, using compare-and-set retry
 * loops. Discard leaves the editor. Save starts a coroutine in the activity's lifecycle scope.
 */
package ixvelio.app.remove.screen.expression;

import androidx.lifecycle.LifecycleOwnerKt;

import app.remove.bindings.TopAppBarCallbacks;
import collections.CollectionUtilKt;
import collections.EmptyMap;
import coroutines.CoroutineLauncher;
import flow.MutableState;

public final class ExpressionScreenCallbacks implements ExpressionCallbacks, TopAppBarCallbacks {
    public final AiExpressionActivity activity;

    public ExpressionScreenCallbacks(AiExpressionActivity aiExpressionActivity) {
        this.activity = aiExpressionActivity;
    }

    /**
     * Back presses never go through this callback set.
     */
    @Override
    public boolean getUseBackCallback() {
        return false;
    }

    @Override
    public void onDiscardClicked() {
        activity.exitEditor();
    }

    @Override
    public void onRestoreState() {
        AiExpressionViewModel viewModel = this.activity.getViewModel();
        // latest is read once, before the loop, and is used without a null check, so it must not
        // be null when this runs. The loop retries until its copy lands on an unchanged state.
        AiExpressionUndoRedoState latest = (AiExpressionUndoRedoState) viewModel.undoRedo.latest();
        MutableState mutableState;
        Object value;
        do {
            mutableState = viewModel._uiState;
        } while (!mutableState.compareAndSet(value = mutableState.getValue(),
                AiExpressionUiState.copy$default((AiExpressionUiState) value, false, null, null, latest.styleToFaces, latest.editedFaces, latest.selectedFace, latest.selectedStyle, false, false, null, false, 1927)));
    }

    @Override
    public void onResetClicked() {
        AiExpressionViewModel viewModel = this.activity.getViewModel();
        AiExpressionUndoRedoState aiExpressionUndoRedoState = (AiExpressionUndoRedoState) viewModel.undoRedo.current();
        MutableState mutableState = viewModel._uiState;
        // With an entry, its style maps, selected face and selected style go into the copy,
        // retrying until compareAndSet succeeds.
        if (aiExpressionUndoRedoState != null) {
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(),
                    AiExpressionUiState.copy$default((AiExpressionUiState) value, false, null, null, aiExpressionUndoRedoState.styleToFaces, aiExpressionUndoRedoState.editedFaces, aiExpressionUndoRedoState.selectedFace, aiExpressionUndoRedoState.selectedStyle, false, false, null, false, 1927))) {}
        } else {
            // No stored state: clear all styles and select the first face.
            Object value;
            AiExpressionUiState aiExpressionUiState;
            AiExpressionFace firstFace;
            EmptyMap editedFaces;
            EmptyMap styleToFaces;
            do {
                value = mutableState.getValue();
                aiExpressionUiState = (AiExpressionUiState) value;
                // The first face is read from the public uiState view rather than from value;
                // firstOrNull gives null for an empty face list.
                firstFace = (AiExpressionFace) CollectionUtilKt.firstOrNull(((AiExpressionUiState) ((MutableState) viewModel.uiState.flow).getValue()).faces);
                editedFaces = styleToFaces = EmptyMap.INSTANCE;
            } while (!mutableState.compareAndSet(value,
                    AiExpressionUiState.copy$default(aiExpressionUiState, false, null, null, styleToFaces, editedFaces, firstFace, null, false, false, null, false, 1927)));
        }
    }

    @Override
    public void onSaveClicked() {
        AiExpressionActivity activity = this.activity;
        // The save runs in the lifecycle scope, so it is cancelled if the activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new LoadingDialogDelay(activity, null), 3);
    }
}
