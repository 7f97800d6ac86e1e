/*
 * Wraps the app DataStore's data flow in PreferenceFlow with 4 and hands a LoadDataCollector for
 * editorUiState to the chained k().h() call.
 */
package app.screen2

import appcontext.AppContextHolder
import datastore.getDataStore
import app.preferences.PreferenceFlow
import rc.h
import rc.k

suspend fun loadDataCoroutine(editorUiState: EditorUiState) {
    PreferenceFlow(AppContextHolder.getContext().getDataStore().data, 4).k().h(
        LoadDataCollector(editorUiState, null)
    )
}
