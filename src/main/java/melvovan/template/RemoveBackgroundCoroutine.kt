/*
 * Saves the background-removed image on the IO dispatcher, publishes it through resultState, then
 * resets state. When the IS_HOME_TUTORIAL_SHOWN preference is true it waits 1.5 seconds before the
 * reset, and a missing preference counts as false. setLoading(false) is called before the save
 * starts. Being a suspend extension on RemoveBackgroundViewModel, it must run inside a coroutine,
 * and faceLandmarkType is always passed as null.
 */
package melvovan.template

import app.preferences.AppPreferences
import core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

suspend fun RemoveBackgroundViewModel.removeBackgroundCoroutine(removeBackgroundItem: MelvoVanRemoveBackgroundItem) {
    setLoading(false)
    val savedImage: RemovedImageData = withContext(Dispatchers.IO) {
        saveResult.saveRemovedImage(
            maskUri = removeBackgroundItem.editingMaskUri,
            mimeType = removeBackgroundItem.mimeType,
            sourceUri = removeBackgroundItem.editingUri,
            schemeType = removeBackgroundItem.label,
            faceLandmarkType = null
        )
    }

    resultState.update { savedImage }

    if (AppPreferences.getBooleanPref(AppContextHolder.getAppContext(), "IS_HOME_TUTORIAL_SHOWN", false)) {
        delay(1500)
    }
    resetState()
}
