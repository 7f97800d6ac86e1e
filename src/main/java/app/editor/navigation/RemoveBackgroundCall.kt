/*
 * Sends one asset through the remote background-removal path and turns each outcome into an
 * AssetProcessingState. The asset is copied to a file, wrapped as a multipart part named
 * input_image and uploaded through UploadInputImageContinuation. A successful response with a wide
 * enough box is saved through the repository. Every branch returns a state with needsRemoveBg true
 * and the given requestId, and any thrown Exception is returned as a FailedStatus instead of
 * propagating.
 */
package app.editor.navigation

import app.media.gallery.SnapAsset
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse

class RemoveBackgroundCall(
    private val imageItem: SnapAsset,
    private val requestId: Int,
    private val viewModel: EditorViewModel
) {
    suspend operator fun invoke(): AssetProcessingState {
        return try {
            // The file name includes the request id, e.g. asset 7 with request 2 gives
            // "7_removebg_2", so copies made for different concept indexes of one asset get
            // different names.
            val originalFile = viewModel.copyUriToFile(
                imageItem.uri,
                "${imageItem.assetId}_removebg_$requestId"
            )
            val multipart = kotlin.jvm.internal.l_2.u0(originalFile.toFile(), "input_image")

            val imageResult = com.facebook.internal.L_2.j0 {
                UploadInputImageContinuation(viewModel, multipart)()
            }
            when (imageResult) {
                is CustomResult.Success -> {
                    // The response box is converted to a rect; a missing box leaves imageUrl null,
                    // and the asset then fails as an empty object.
                    val imageUrl = (imageResult.data as RemoveBackgroundResponse).box?.listToRect()
                    // A detected object narrower than 3 px is treated as no object at all
                    val isNotEmpty = imageUrl != null && imageUrl.width() > 2
                    if (isNotEmpty) {
                        val file = imageResult.data as RemoveBackgroundResponse
                        val removedImageData =
                            viewModel.repository.saveResult(imageItem.uri, originalFile, file)
                        // A null from saveResult fails the asset with its own message, separate
                        // from the empty-object case.
                        if (removedImageData != null) {
                            AssetProcessingState(
                                imageItem,
                                requestId,
                                true,
                                SuccessResult,
                                removedImageData,
                                null
                            )
                        } else {
                            val error = "Failed to build removed image data"
                            AssetProcessingState(
                                imageItem,
                                requestId,
                                true,
                                FailedStatus(error),
                                error = error
                            )
                        }
                    } else {
                        val error = "Empty or invalid object detected"
                        AssetProcessingState(
                            imageItem,
                            requestId,
                            true,
                            FailedStatus(error),
                            error = error
                        )
                    }
                }

                is CustomResult.Error -> {
                    // The message falls back from the server's error message, to the exception's
                    // message, to a fixed text.
                    val error = imageResult.errorMessage?.message
                        ?: imageResult.exception.message
                        ?: "API Error"
                    AssetProcessingState(
                        imageItem,
                        requestId,
                        true,
                        FailedStatus(error),
                        error = error
                    )
                }
            }
        } catch (e: Exception) {
            // The same fallback text fills both the status and the error field.
            AssetProcessingState(
                imageItem,
                requestId,
                true,
                FailedStatus(e.message ?: "Unknown error"),
                error = e.message ?: "Unknown error"
            )
        }
    }
}
