/*
 * Reads the daily "remove_text" counter and passes it on with a RemoveTextAction.
 */
package app.editor

import app.preferences.AppPreferences
import rc.o0_2

suspend fun removeText(viewModel: EditorViewModel) {

    val remaining = AppPreferences.dailySaveCounter("remove_text")

    o0_2.h(ReauthContinuation(0, remaining, "remove_text"), RemoveTextAction(viewModel, null))
}
