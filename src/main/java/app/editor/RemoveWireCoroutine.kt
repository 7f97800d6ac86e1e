/*
 * Reads the daily "remove_wire" counter and passes it on with a RemoveWireAction.
 */
package app.editor

import app.preferences.AppPreferences
import rc.o0_2

suspend fun removeWire(viewModel: EditorViewModel) {

    val remaining = AppPreferences.dailySaveCounter("remove_wire")

    o0_2.h(ReauthContinuation(0, remaining, "remove_wire"), RemoveWireAction(viewModel, null))
}
