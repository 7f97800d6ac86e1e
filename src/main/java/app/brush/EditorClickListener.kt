/*
 * Routes clicks on the remove-background editor's buttons by an action code fixed at construction:
 * 0 edits the background, 1 goes back, 2 crops, 3 undoes and any other value redoes. Undo and redo
 * try the editor view's own history first and fall back to the view model's history, whose
 * restored state goes to the fragment's handleProcessResult. Every case except 1 logs an analytics
 * event after acting.
 */
package app.brush

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class EditorClickListener(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The result bitmap is requested only when either history can undo; with neither
                // undoable, the background screen is opened with null and the panel is shown
                // instead.
                if ((fragment.binding!!.editorView as RemoveBackgroundEditorView).canUndo() ||
                    fragment.mainViewModel.history.canUndo()
                ) {
                    (fragment.binding!!.editorView as RemoveBackgroundEditorView)
                        .requestResultBitmap(BitmapResultHandler(fragment, 2))
                } else {
                    fragment.openMelvoVanRemoveBackground(null)
                    fragment.showPanelAnimated()
                }
                val bundle = Bundle()
                AnalyticsHolder.instance().client.zzy("REMOVEBG_RESULT_CLICK_EDITBG", bundle)
            }
            1 -> fragment.handleBackPress()

            2 -> {
                // The panel is hidden before the result bitmap is requested with handler code 0,
                // while case 0 uses code 2.
                fragment.setPanelVisibleAnimated(visible = false)
                (fragment.binding!!.editorView as RemoveBackgroundEditorView)
                    .requestResultBitmap(BitmapResultHandler(fragment, 0))
                val bundle = Bundle()
                AnalyticsHolder.instance().client.zzy("REMOVEBG_RESULT_CLICK_CROP", bundle)
            }

            3 -> {
                if ((fragment.binding!!.editorView as RemoveBackgroundEditorView).canUndo()) {
                    (fragment.binding!!.editorView as RemoveBackgroundEditorView).undo()
                } else {
                    val viewModel = fragment.mainViewModel
                    // The snapshot flag is true for undo and false for redo; a null state from the
                    // history leaves the fragment unchanged.
                    val undoParams = viewModel.createSnapshot(true)
                    val state = viewModel.history.undo(undoParams)
                    if (state != null) {
                        fragment.handleProcessResult(state)
                    }
                }
                val bundle = Bundle()
                AnalyticsHolder.instance().client.zzy("REMOVEBG_RESULT_CLICK_UNDO", bundle)
            }

            else -> {
                // Redo mirrors undo: the view's own redo first, then the view model's history.
                if ((fragment.binding!!.editorView as RemoveBackgroundEditorView).canRedo()) {
                    (fragment.binding!!.editorView as RemoveBackgroundEditorView).redo()
                } else {
                    val viewModel = fragment.mainViewModel
                    val redoParams = viewModel.createSnapshot(false)
                    val state = viewModel.history.redo(redoParams)
                    if (state != null) {
                        fragment.handleProcessResult(state)
                    }
                }
                val bundle = Bundle()
                AnalyticsHolder.instance().client.zzy("REMOVEBG_RESULT_CLICK_REDO", bundle)
            }
        }
    }
}
