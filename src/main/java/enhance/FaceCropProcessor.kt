/*
 * Draws the chosen face images onto the source photo and publishes the saved result URI. Faces are
 * kept only if their id is in the map and they have images; each one loads the image at its mapped
 * index and pairs it with its box. All the pairs are drawn in one pass, with selectableState and
 * the START/END signals around the work.
 */
package enhance

import android.graphics.Bitmap

class FaceCropProcessor(
    private val viewModel: SkyWizardViewModel,
    private val faceIndexMap: Map<Int?, Int>
) {
    suspend fun process() {

        val time = System.currentTimeMillis()

        viewModel.selectableState.emit(true)
        viewModel.eventChannel2.send(ProcessingSignal.START)
        val result = viewModel.faces
            .filter { faceIndexMap.containsKey(it.faceId) }
            .filter { !it.faces.isNullOrEmpty() }
            .map { response ->

                val faceIndex = faceIndexMap[response.faceId]!! // never null
                // The empty-URL fallback is not reached in practice, because the filter above
                // already drops faces with no images.
                val imageUrl = response.faces?.get(faceIndex) ?: ""
                val rectangle = response.box ?: emptyList()
                val bitmap = viewModel.loadBitmap(imageUrl)

                Pair(rectangle, bitmap)
            }

        // The decoded source is copied as a mutable ARGB_8888 bitmap so that the stickers can be
        // drawn into it.
        val uri = viewModel.imageProcessor.drawStickers(
            viewModel.imageProcessor.decodeBitmapFile(viewModel.sourcePath ?: "")
                .copy(Bitmap.Config.ARGB_8888, true), result, viewModel.mode
        )

        viewModel.savedUriState.value = uri

        logger.log("processed within ${System.currentTimeMillis() - time} ms")

        viewModel.eventChannel2.send(ProcessingSignal.END)
        viewModel.selectableState.emit(false)

    }
}
