/*
 * Handles preview-screen callbacks by a type code fixed at construction, and reads the single
 * argument differently for each code. Depending on the code, the argument is a View for next,
 * close and tooltip dismissal, a Bitmap to display, a menu section that switches the adjustment
 * items, or a nullable adjust item that configures the slider. The next action renders the current
 * preview bitmap through the image view's transform into a template-shaped bitmap and saves it as
 * PNG. It then opens the editor with that URI and this activity's extras. The other codes update
 * views, preferences or the view model directly.
 */
package app.norvitra.removebg

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.context.AppContextHolder
import app.preferences.AppPreferences
import imaging.BitmapUtils
import kotlinx.coroutines.launch
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.PassportAdjustItem
import util.clampFloat
import util.readTransformInfo

internal class PreviewClickListener(
    private val activity: NorviTraEditorPreviewActivity,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        when (type) {
            0 -> {
                view as View
                val p = NorviTraEditorPreviewActivity.DEFAULT_MODE
                val bundle = Bundle()
                n8.a_2.a().a.zzy("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_NEXT", bundle)
                // The transform is read before launching, so it matches the view at click time
                // rather than when the coroutine runs.
                val info = activity.binding.previewImage.readTransformInfo()
                activity.lifecycleScope.launch {
                    val bitmap = activity.viewModel.previewBitmap.value
                    // The template extra is required; if it is absent, the non-null assertion
                    // throws inside the coroutine.
                    val template = activity.intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!
                    val uri = if (bitmap != null) {
                        // The height keeps the template's aspect ratio at the preview's width: a
                        // 1000 px wide bitmap with a 35 x 45 template gives 1000 / 35 * 45 =
                        // 1285.7, truncated to 1285 px.
                        val filterBitmap = Bitmap.createBitmap(
                            bitmap.width,
                            (bitmap.width.toFloat() / template.width * template.height).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        BitmapUtils.drawTransformed(bitmap, Canvas(filterBitmap), info)
                        activity.viewModel.imageUtils.saveTempBitmapToUri(filterBitmap, format = Bitmap.CompressFormat.PNG)
                    } else {
                        null
                    }
                    // No editor is opened if there was no preview bitmap or if saving returned no
                    // URI.
                    if (uri != null) {
                        val intent = Intent(activity, NorviTraEditorActivity::class.java).apply {
                            setData(uri)
                            // All incoming extras, including the template, are forwarded so the
                            // editor receives the same launch inputs.
                            activity.intent.extras?.let {
                                putExtras(it)
                            }
                        }
                        activity.startActivity(intent)
                    }
                }
            }

            1 -> {
                view as View
                val p = NorviTraEditorPreviewActivity.DEFAULT_MODE
                val bundle = Bundle()
                n8.a_2.a().a.zzy("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_CLOSE", bundle)
                activity.finish()
            }

            2 -> {
                view as View
                val p = NorviTraEditorPreviewActivity.DEFAULT_MODE
                activity.binding.tooltip.visibility = View.GONE
                // The dismissal is stored as a true flag under the tooltip key, alongside hiding
                // the view.
                AppPreferences.putFlag(AppContextHolder.get(), "KEY_EDITOR_PREVIEW_TOOL_TIP", true)
            }

            3 -> {
                val bitmap = view as Bitmap?
                val p = NorviTraEditorPreviewActivity.DEFAULT_MODE
                // A null bitmap is ignored, so the previous image and ratio stay in place.
                if (bitmap != null) {
                    activity.binding.previewImage.setImageBitmap(bitmap)
                    // A constraint ratio such as "1200:1600" makes the image view keep the
                    // bitmap's aspect ratio within its constraints.
                    activity.binding.previewImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        dimensionRatio = "${bitmap.width}:${bitmap.height}"
                    }
                }
            }

            4 -> {
                view as StartProcessingImageData
                val p = NorviTraEditorPreviewActivity.DEFAULT_MODE
                // Values other than these two leave the menu items unchanged.
                when (view) {
                    StartProcessingImageData.TRANSFORM -> {
                        activity.adjustMenuController.setItems(activity.transformItems)
                    }

                    StartProcessingImageData.COLOR -> {
                        activity.adjustMenuController.setItems(activity.lightItems)
                    }
                }
            }

            else -> {
                view as PassportAdjustItem?
                val p = NorviTraEditorPreviewActivity.DEFAULT_MODE
                // A null item turns the filter off, rebuilds the preview from the unfiltered image
                // and hides the slider.
                if (view == null) {
                    activity.viewModel.filterEnabled = false
                    activity.viewModel.updatePreview()
                    val bundle = com.bumptech.glide.c_2.j(
                        "auto_light" to false
                    )
                    n8.a_2.a().a.zzy("PASSPORT_MAKER_PREVIEW_RESULT_AUTO_LIGHT", bundle)
                    activity.binding.adjustSlider.visibility = View.INVISIBLE
                } else {
                    activity.binding.adjustSlider.visibility = View.VISIBLE
                    // The lower bound is first set to -100 and then replaced below by the item's
                    // scale, which together with maxValue forms the final slider range.
                    activity.binding.adjustSlider.valueFrom = -100f
                    // The item's value is truncated to a whole number before it is clamped against
                    // scale and maxValue.
                    activity.binding.adjustSlider.value = clampFloat(view.value.toInt().toFloat(), view.scale, view.maxValue)
                    activity.binding.adjustSlider.offset = view.offset
                    activity.binding.adjustSlider.valueFrom = view.scale
                    activity.binding.adjustSlider.valueTo = view.maxValue
                    // The view model gets the same truncated integer, so it agrees with the
                    // slider's starting position.
                    activity.viewModel.setAdjustValue(view.value.toInt())
                    val bundle = com.bumptech.glide.c_2.j(
                        "auto_light" to true
                    )
                    n8.a_2.a().a.zzy("PASSPORT_MAKER_PREVIEW_RESULT_AUTO_LIGHT", bundle)
                }
            }
        }
    }
}
