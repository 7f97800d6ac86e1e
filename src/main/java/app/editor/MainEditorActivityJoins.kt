package app.editor

import app.remove.bindings.SaveButtonState
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle

/** Opens the text input screen (the same as [MainEditorActivity.openTextInput]). */
fun MainEditorActivity.openTextEditor(text: String, style: EditorTextStyle, tabPosition: Int) =
    openTextInput(text, style, tabPosition)

/** Shows the undo, redo and save buttons of the top bar as [state] says. */
fun MainEditorActivity.updateTopAppBar(state: TopAppBarUiState) {
    val topAppBar = binding.topAppBar
    topAppBar.setUndoButtonEnabled(state.isUndoAvailable)
    topAppBar.setRedoButtonEnabled(state.isRedoAvailable)
    topAppBar.setSaveCount(state.saveCount)
    topAppBar.setSaveButtonVisible(state.saveButtonState != SaveButtonState.DISABLE)
}

/** The tab at [index]; null for a null or out-of-range index. */
fun TabLayout.getTabAt(index: Int?): TabLayout.Tab? = index?.let { getTabAt(it) }
