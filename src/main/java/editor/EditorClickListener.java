/*
 * Routes clicks in the background-removal result editor to one of four actions, chosen by the
 * action code given at construction. Code 0 leaves the editor and exports the mask, 1 behaves as
 * back, 2 undoes and any other code redoes. Undo and redo use the mask brush's own history when it
 * has a step, and otherwise fall back to the view model's layout history; an entry returned from
 * there is applied through the activity. Codes 0 and 2 and the default case also log an analytics
 * event.
 */
package editor;

import android.os.Bundle;
import android.view.View;

import app.remove.compose.SwitchLambda;
import app.brush.EditorParams;

import analytics.AnalyticsHolder;

import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;

public final class EditorClickListener implements View.OnClickListener {
    public final int action;
    public final MelvoVanRemoveBackgroundMainEditorActivity activity;

    public EditorClickListener(MelvoVanRemoveBackgroundMainEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                int i = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_INDEX;
                Bundle bundle = new Bundle();
                AnalyticsHolder.getInstance().tracker.zzy("REMOVEBG_RESULT_CLICK_EDITBG", bundle);
                // Finishes when neither the brush nor the layout history holds an edit. There is
                // no return, so the export on the next line still runs in both cases.
                if (!activity.getBinding().maskView.canUndo() && !activity.getViewModel().layoutHelper.hasQueued()) {
                    activity.finish();
                }
                // The export result goes to a callback built from the activity with code 1.
                activity.getBinding().maskView.exportMask(new SwitchLambda(activity, 1));
                break;
            case 1:
                i = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_INDEX;
                activity.onBackPressed();
                break;
            case 2:
                i = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_INDEX;
                if (activity.getBinding().maskView.canUndo()) {
                    activity.getBinding().maskView.undo();
                } else {
                    EditorViewModel viewModel = activity.getViewModel();
                    // The snapshot keeps the view model's redo stack and gives the entry a new
                    // empty undo stack. A null result from the layout history is skipped and
                    // nothing changes.
                    EditorParams editorValues = viewModel.createSnapshot(true);
                    EditorParams undo = viewModel.layoutHelper.undo(editorValues);
                    if (undo != null) {
                        activity.applyMaskEdit(undo);
                    }
                }
                bundle = new Bundle();
                AnalyticsHolder.getInstance().tracker.zzy("REMOVEBG_RESULT_CLICK_UNDO", bundle);
                break;
            default:
                i = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_INDEX;
                if (activity.getBinding().maskView.canRedo()) {
                    activity.getBinding().maskView.redo();
                } else {
                    EditorViewModel viewModel = activity.getViewModel();
                    // This mirrors undo: the snapshot keeps the undo stack and gets an empty redo
                    // stack.
                    EditorParams editorValues = viewModel.createSnapshot(false);
                    EditorParams redo = viewModel.layoutHelper.redo(editorValues);
                    if (redo != null) {
                        activity.applyMaskEdit(redo);
                    }
                }
                bundle = new Bundle();
                AnalyticsHolder.getInstance().tracker.zzy("REMOVEBG_RESULT_CLICK_REDO", bundle);
                break;
        }
    }
}
