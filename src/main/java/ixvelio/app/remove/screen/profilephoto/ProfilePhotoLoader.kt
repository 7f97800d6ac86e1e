package ixvelio.app.remove.screen.profilephoto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import uistate.ExportCancelEvent
import uistate.ExportSuccessEvent

class ProfilePhotoLoader(
    private val viewModel: ProfilePhotoViewModel,
    private val info: ProfilePhotoInfo
) {
    private val state = viewModel.state

    suspend fun load() {
        // The export event state is set before the heavy work and reset by ExportCancelEvent
        // afterwards, even if composing or exporting throws.
        state.update { ExportSuccessEvent(false) }
        try {
            // Decoding, drawing and scaling bitmaps run on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                val photo = viewModel.composeProfilePhoto(info)
                viewModel.exportPhoto(viewModel.resizeForExport(photo, info.ratio))
            }
        } finally {
            state.update { ExportCancelEvent }
        }
    }
}
