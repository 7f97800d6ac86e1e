package app.brush

import android.graphics.Bitmap
import app.billing.cutOut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import screenstate.DialogError
import screenstate.ErrorDialogType

/** Shows the screen's progress block (a status with no message) while a step runs. */
fun RemoveBgViewModel.showStatus() = RemoveBgViewModel.resetStatus(this)

/** Hides the progress block again. */
fun RemoveBgViewModel.clearStatus() = RemoveBgViewModel.clearStatus(this)

/**
 * Queues an error dialog for the screen: 1600 is no connection, 1500 a server failure, any other
 * code (e.g. 1400) a generic failure; [event] is what the dialog's button hands back.
 */
fun RemoveBgViewModel.sendEvent(errorCode: Int, event: Event) {
    val type = when (errorCode) {
        1600 -> ErrorDialogType.NETWORK
        1500 -> ErrorDialogType.SERVER
        else -> ErrorDialogType.TIMEOUT
    }
    errorChannel.trySend(DialogError(type, null, event))
}

/** The file of the mask being edited, each time it changes. */
val RemoveBgViewModel.maskPathState: Flow<String?>
    get() = editorState.map { it.maskBitmapPath }.distinctUntilChanged()

/**
 * The picture rebuilt from the brush edits: the editing picture cut out by the edited [mask]
 * (scaled to the picture's size); null without a picture. Reads pixels: call it off the main thread.
 */
fun RemoveBgViewModel.ResizeEditorJob(mask: Bitmap): Bitmap? {
    val picture = editorState.value.editingBitmap ?: return null
    return cutOut(picture, mask)
}
