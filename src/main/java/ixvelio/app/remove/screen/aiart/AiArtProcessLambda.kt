/*
 * Holds the parts of one processImage request and sends them, in the API's parameter order, when
 * invoked. The image id and input image parts may be null.
 */
package ixvelio.app.remove.screen.aiart

import Hc.F_2

class AiArtProcessLambda(
    private val viewModel: AiArtViewModel, private val imageIdPart: F_2?,
    private val inputImagePart: F_2?, private val stylePart: F_2,
    private val runConfigPart: F_2, private val nResultsPart: F_2
) {
    suspend operator fun invoke() = viewModel.api.processImage(
        imageIdPart, inputImagePart, stylePart, runConfigPart, nResultsPart
    )
}
