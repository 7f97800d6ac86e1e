/*
 * Handles activity results for two flows, chosen by kind. With kind 0, a successful pick with a
 * URI becomes the replaceUri of the selected collage cell's transform in uiState, and then the
 * template state is refreshed. With any other kind, a successful result reloads the activity's
 * data. Results other than RESULT_OK are ignored in both cases.
 */
package minebex

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.minebex.MineBexActivity

class PickImageResultListener(
    val activity: MineBexActivity,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data?.data != null) {
                        val viewModel = activity.viewModel
                        val uri = data.data!!
                        val uiState = viewModel.uiState
                        // Only the currently selected cell gets the picked image.
                        val selectedCell = uiState.value.selectedCollageItem ?: return
                        val cellId = selectedCell.id
                        val existing = uiState.value.transforms.firstOrNull { it.collageItemId == cellId }
                        // An existing transform keeps all of its other fields and gets only a new
                        // replaceUri. A missing one is created from the cell id and the URI.
                        val updatedImage = (existing ?: CollageItemTransform(cellId, uri)).copy(replaceUri = uri)
                        val images = uiState.value.transforms.toMutableList()
                        // For example, with transforms for cells A and B, a pick for B replaces
                        // index 1, while a pick for C is appended as a third entry.
                        val index = images.indexOfFirst { it.collageItemId == cellId }
                        if (index != -1) {
                            images[index] = updatedImage
                        } else {
                            images.add(updatedImage)
                        }
                        uiState.update { it.copy(transforms = images) }
                        // This runs after the new transforms list is already in uiState.
                        viewModel.refreshTemplateState()
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.loadData()
                }
            }
        }
    }
}
