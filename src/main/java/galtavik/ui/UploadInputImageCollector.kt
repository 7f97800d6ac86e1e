/*
 * Turns the current input image Uri into a file, passes it to l_2.u0 with the name input_image,
 * and sends the result through requestGaltaVik, returning that response.
 */
package galtavik.ui

import files.UriFiles
import kotlin.jvm.internal.l_2
import ixvelio.app.remove.network.model.GaltaVikResponse

class UploadInputImageCollector(val viewModel: GaltaVikViewModel) {
    suspend operator fun invoke(): GaltaVikResponse {
        val imageFile =
            UriFiles.toFile(
                viewModel.inputImageUri.value
            )
        val multipartBody = l_2.u0(
            imageFile, "input_image"
        )
        return viewModel.galtaVikApi.requestGaltaVik(multipartBody)
    }
}
