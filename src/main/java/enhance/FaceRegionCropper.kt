/*
 * Crops the selected face's box out of the result image and saves the crop as a temporary JPEG,
 * which is emitted as the placeholder. It then overlays the chosen face image onto the source and
 * publishes the new URI. selectableState is set to true first and back to false at the end and on
 * each early return when an image can't be loaded.
 */
package enhance

import android.graphics.Bitmap
import app.util.CommonHelpersKt

class FaceRegionCropper(
    private val viewModel: SkyWizardViewModel,
    private val faceIdRef: CommonHelpersKt
) {
    suspend fun crop() {

        viewModel.selectableState.emit(true)

        val face = viewModel.faces.first { it.faceId == (faceIdRef as UiState).faceId }

        val box = face.box ?: emptyList()
        val rhs = viewModel.imageProcessor.loadImageModelFromPath(viewModel.resultPath ?: "") ?: run {
            viewModel.selectableState.emit(false)
            return
        }
        val lhs = viewModel.imageProcessor.loadImageModelFromPath(viewModel.sourcePath ?: "") ?: run {
            viewModel.selectableState.emit(false)
            return
        }
        val faces = face.faces ?: emptyList()
        // getOrNull gives null when selectedFace is out of range, which leads to loading an empty
        // path.
        val img = faces.getOrNull(viewModel.selectedFace)
        // A missing image clears selectableState before leaving, as the two earlier returns do.
        val bitmap = viewModel.loadBitmap(img ?: "") ?: run {
            viewModel.selectableState.emit(false)
            return
        }

        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        // Converts box coordinates into result-image pixels. For example, lhs.first 4000,
        // rhs.first 1000 and mode 2 give a scaler of 2, so the box [100,200,50,60] becomes
        // [50,100,25,30].
        val scaler = (lhs.first.toFloat() / rhs.first) / viewModel.mode
        val newVector = box.map { (it / scaler).toInt() }

        val fullImage = viewModel.imageProcessor.decodeBitmapFile(viewModel.resultPath ?: "")

        // Bitmap.createBitmap reads these values as x, y, width and height, in that order.
        val region = Bitmap.createBitmap(
            fullImage, newVector[0], newVector[1], newVector[2], newVector[3]
        )

        val path = viewModel.imageProcessor.getImagesDirectory() + "Temp_image${System.currentTimeMillis()}"
        viewModel.imageProcessor.saveBitmapAsJpeg(region, path)
        // Both bitmaps are freed here because only the saved JPEG file is used after this point.
        region.recycle()
        fullImage.recycle()

        viewModel.placeholderState.emit(path)

        val result = viewModel.imageProcessor.overlayCroppedRegion(
            viewModel.sourcePath ?: "", bitmap,
            ArrayList(box), viewModel.mode, imageWidth, imageHeight
        )

        viewModel.savedUriState.emit(result)

        viewModel.selectableState.emit(false)
    }
}
