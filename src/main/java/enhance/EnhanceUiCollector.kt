/*
 * Pushes values from the enhance view model's flows onto the enhance screen through one collector
 * class, whose kind picks how each value is read: 0 is a before-image path, 1 a face list state, 2
 * a result path, 3 a placeholder path, and any other kind a busy flag. The path kinds ignore null
 * values.
 */
package enhance

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import java.io.File

public class EnhanceUiCollector(
    private val activity: EnhanceImageActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The state flows start at null, so that first value is skipped and the slider
                // keeps the before image it already has.
                val imagePath = value as String? ?: return
                val activity = activity
                activity.binding.imageSlider.setBeforeImage(imagePath)
                kotlinx.coroutines.delay(100L)
                activity.loadIntoSlider(
                    activity.binding.imageSlider,
                    Uri.fromFile(File(imagePath))
                )
            }
            1 -> {
                val state = value as FacesUiState
                val faceCount = state.count
                val faceList = state.faces
                val activity = activity
                val faceController = activity.faceController
                faceController.setAdditionalFaces(faceList)
                val faceController2 = activity.faceController
                faceController2.requestModelBuild()
                for (v in activity.variantLabels) {
                    // Every label is first reset to the card background color, which undoes the
                    // tint the screen state step applies on a too-large file.
                    v.setTextColor(ContextCompat.getColor(activity, R.color.colorCardBackground))
                }
                // With zero faces, visibility and click listeners stay as they were. Otherwise
                // labels from index faceCount up are hidden. For example, faceCount 2 with four
                // labels hides labels 2 and 3, gives them texts numbered 3 and 4, and shows labels
                // 0 and 1.
                if (faceCount != 0) {
                    val size = activity.variantLabels.size
                    if (faceCount < size) {
                        var i = faceCount
                        while (i < size) {
                            val tv = activity.variantLabels[i]
                            tv.visibility = View.GONE
                            tv.text = activity.getString(R.string.enhance_status_faces, i + 1)
                            i++
                        }
                    }
                    // Every label, shown or hidden, gets a click that selects the variant at its
                    // own index.
                    for ((i, v) in activity.variantLabels.withIndex()) {
                        if (i < faceCount) v.visibility = View.VISIBLE
                        v.setOnClickListener { activity.viewModel.selectVariant(i) }
                    }
                }
            }
            2 -> {
                val resultPath = value as String? ?: return
                val activity = activity
                // A non-null result enables the done button as the slider shows it.
                activity.binding.toolbar.setButtonDoneEnabled(true)
                activity.binding.imageSlider.setImage(resultPath, true)
            }
            3 -> {
                val imagePath = value as String? ?: return
                val activity = activity
                activity.binding.imageSlider.setPlaceholder(imagePath)
                val faceController = activity.faceController
                faceController.setOriginalImage(imagePath)
                val faceController2 = activity.faceController
                faceController2.requestModelBuild()
            }
            else -> {
                val active = value as Boolean
                val activity = activity
                val faceController = activity.faceController
                // While busy, face picking and the done button are locked; when idle, both are
                // unlocked.
                val selectable = !active
                faceController.setSelectable(selectable)
                activity.binding.toolbar.setButtonDoneEnabled(selectable)
            }
        }
    }
}
