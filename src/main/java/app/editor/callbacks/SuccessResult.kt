/*
 * Result state naming the layer and the produced uri, which may be null.
 */
package app.editor.callbacks

import android.net.Uri

data class SuccessResult(
    val layerId: Int,
    val uri: Uri?
) : ResultState() {
    override fun toString(): String = "Success(layerId=$layerId, uri=$uri)"
}
