/*
 * Applies the chosen face to the source image. It raises selectableState and finds the item whose
 * faceId equals selectedId. It loads the bitmap at index selectedFace of that item's faces,
 * overlays it on the source using the item's box, emits the result path, then lowers
 * selectableState.
 */
package enhance

import Rb.n_2

class FaceSelectionEmitter( private val model: EnhanceViewModel,
                            private val faceSelector: UiState
)  {
        suspend operator fun invoke() {
            val emptyList = emptyList<Nothing>()

            model.selectableState.emit(true)
            val selectedId = faceSelector.selectedId
            val facesList = model.faces
            // first throws if no item has the selected id.
            val matchedItem = facesList.first { item ->
                item.faceId == selectedId
            }
            val currentItem = matchedItem

            // A null faces list becomes an empty list, so get throws for any index instead of
            // yielding null.
            val originalImagePath = (currentItem.faces ?: emptyList)
                .get(model.selectedFace)
            val originalBitmap = model.loadBitmap(originalImagePath)

            if (originalBitmap != null) {

                val folderPath = model.sourcePath ?: ""
                val faceBox = currentItem.box ?: emptyList
                val faceBoxList = n_2.k0(faceBox)


                val selectableResult     = model.imageProcessor.overlayCroppedRegion(
                    originalImagePath = folderPath,
                    croppedBitmap = originalBitmap,
                    corners = faceBoxList,
                    mode = model.mode,
                    faceWidth = originalBitmap.width,
                    faceHeight = originalBitmap.height
                )
                model.resultPathState.emit(selectableResult)
            }

            model.selectableState.emit (false )
        }
    }
