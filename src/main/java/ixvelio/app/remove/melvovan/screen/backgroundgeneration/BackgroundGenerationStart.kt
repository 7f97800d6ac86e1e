package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Intent
import android.graphics.Rect
import imaging.decodeImageSize
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * The layer editor's background menu asks for a generated background while the background has no
 * generation style yet: the generation screen opens with the subject, the first replaceable photo
 * layer's cut-out (its picture when it has none), under "data". Nothing opens without such a layer
 * or when its picture can't be read.
 */
fun LayerEditorActivity.openBackgroundGeneration() {
    val layer = layerItemController.items.filterIsInstance<EditorMenuImageItem>().firstOrNull { it.isReplaceable } ?: return
    val cutOut = layer.removedBackgroundUri ?: layer.uri
    val (width, height) = decodeImageSize(cutOut) ?: return
    val box = Rect(0, 0, width, height)
    val data = RemovedImageData(layer.uri, cutOut, cutOut, cutOut, cutOut, box, box, layer.title)
    startActivity(Intent(this, BackgroundGenerationActivity::class.java).putExtra("data", data))
}
