package app.editor.navigation

import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import okhttp3.MultipartBody

/** Sends one photo ([image], the "input_image" part) to the backend's background removal. */
class UploadInputImageContinuation(
    private val viewModel: EditorViewModel,
    private val image: MultipartBody.Part,
) {
    suspend operator fun invoke(): RemoveBackgroundResponse = viewModel.galtaVikApi.removeBg(image)
}
