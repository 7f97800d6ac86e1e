/*
 * One callback class serves several picker events, with mode choosing the handling. Modes 0 and 4
 * take a permission answer, close the permission prompt and reload assets when access was granted.
 * Mode 1 marks the permission check as resolved, mode 2 sends the selected assets to the collage
 * screen, and mode 3 acts on a PickerOption. Any other mode takes a tapped SnapAsset. Mode 3
 * creates a mode 4 instance to receive the answer to its permission request.
 */
package picker

import android.content.Intent
import android.os.Bundle
import app.media.gallery.SnapAsset
import rc.B0_2
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import Te.PickerOption

class PickerEventHandler(
    val activity: AssetPickerActivity,
    val mode: Int
) : dc.c_2 {

    override fun invoke(p1: Any?): Any {
        val result = Unit
        val mode = this.mode
        val activity = this.activity
        when (mode) {
            0 -> {
                val it = p1 as Boolean
                activity.permissionManager.dismiss()
                if (it) {
                    activity.viewModel.reloadAssets()
                }
                return result
            }

            1 -> {
                val selectionViewModel = activity.viewModel
                val mutableState = selectionViewModel.permissionResolved
                // The compareAndSet loop retries until it writes true, so permissionResolved ends
                // true whatever it held before. LoadSelectedItemCoroutine passes this state to
                // I3.q_2 before it handles a ProcessingResult.
                do {
                    val value = mutableState.value
                } while (!mutableState.compareAndSet(value, true))
                return result
            }

            2 -> {
                val selectionViewModel3 = activity.viewModel
                val service = selectionViewModel3.uiState.value.service

                val string = service?.id
                if (string != null) {
                    val value2 = activity.viewModel.selectedAssets.value as Iterable<*>
                    val listUris = value2.map { (it as SnapAsset).uri }

                    val value4 = activity.pickerRouter
                    // Only the "photo_collage" service id starts anything; other ids and a null
                    // service return without action. The URIs keep the order of selectedAssets,
                    // and a non-SnapAsset element would fail the cast.
                    if (string == "photo_collage") {
                        val context = value4.activity
                        val intent = Intent(context, MineBexActivity::class.java)
                        intent.putParcelableArrayListExtra("uris", ArrayList(listUris))
                        value4.launch(intent)
                    }
                }

                return result
            }

            3 -> {
                val it = p1 as PickerOption
                when (it.ordinal) {
                    0 -> {
                        val permissionManager = activity.permissionManager
                        // The mode 4 handler receives the permission answer, so a grant reloads
                        // assets just as mode 0 does.
                        val eventHandler = PickerEventHandler(activity, 4)
                        permissionManager.request(eventHandler, false)
                    }
                    1 -> {
                        activity.permissionManager.openSettings()
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }

                }

                return result
            }

            4 -> {
                val it = p1 as Boolean
                activity.permissionManager.dismiss()
                if (it) {
                    activity.viewModel.reloadAssets()
                }
                return result
            }

            else -> {
                val it = p1 as SnapAsset
                // The gallery event is sent after onAssetPicked, in the same order as the camera
                // path in PickerActivityResultHandler, which sends "IMAGE_PICKER_CAMERA".
                activity.onAssetPicked(it)
                val bundle = Bundle()
                n8.a_2.a().a.zzy("IMAGE_PICKER_GALLERY", bundle)
            }
        }

        return result

    }
}
