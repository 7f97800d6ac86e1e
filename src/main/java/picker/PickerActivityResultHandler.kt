/*
 * Handles activity results for the asset picker, with mode choosing the case. Mode 0 takes an
 * image result, merges it into the template the picker was started with (see PickerIntentFactory)
 * and opens the editor. Any other mode takes a camera capture, turns the view model's cameraFile
 * into a photo SnapAsset and hands it to onAssetPicked.
 */
package picker

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.media.gallery.AssetType
import app.media.gallery.SnapAsset
import navigation.EditorNavigator
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class PickerActivityResultHandler(
    val activity: AssetPickerActivity,
    val mode: Int
) : h.a_2<Any?> {

    override fun onActivityResult(p1: Any?) {
        val mode = this.mode
        val activity = this.activity
        when (mode) {
            0 -> {
                val result = p1 as ActivityResult
                val intent1 = result.data
                val data3 = if (intent1 != null) intent1.getParcelableExtra<RemovedImageData>("data") else null
                val currentTemplate3 = activity.intent.getParcelableExtra<Template>("template")
                // Both the result's "data" extra and the launch intent's "template" extra must be
                // present. If either is missing, as with a result that carries no data intent,
                // nothing happens.
                if (data3 != null && currentTemplate3 != null) {
                    val updatedTemplate = com.bumptech.glide.f_2.j(data3, currentTemplate3)
                    // Only concepts is replaced; copy keeps every other field of the launch
                    // template.
                    val updatedCopy = currentTemplate3.copy(concepts = updatedTemplate)
                    EditorNavigator.open(
                        activity,
                        data3.originUri,
                        "templates",
                        activity.editorLauncher,
                        null,
                        updatedCopy,
                        null,
                        com.facebook.appevents.o_2.D(data3),
                        80
                    )
                }
            }
            else -> {
                val result2 = p1 as ActivityResult
                // -1 is Activity.RESULT_OK, so a cancelled or failed capture adds no asset and
                // sends no event.
                if (result2.resultCode == -1) {
                    val cameraFile = activity.viewModel.cameraFile
                    if (cameraFile != null) {
                        val uri = Uri.fromFile(cameraFile)
                        if (uri != null) {
                            activity.onAssetPicked(
                                SnapAsset(
                                    System.currentTimeMillis(),
                                    uri,
                                    null,
                                    null,
                                    null,
                                    AssetType.PHOTO,
                                    false
                                )
                            )
                            // The camera event is sent only after onAssetPicked has received the
                            // new asset, and only when cameraFile was set.
                            val bundle = Bundle()
                            n8.a_2.a().a.zzy("IMAGE_PICKER_CAMERA", bundle)
                        }
                    }
                }
            }
        }
    }
}
