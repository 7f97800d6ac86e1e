/*
 * Turns the result of a launched activity into editor actions, choosing the branch by the mode
 * fixed at construction. Modes 0 to 4 act only when the result code is -1 (Activity.RESULT_OK),
 * except mode 0, which also clears the pending URI on any other code. Mode 0 hands a picked URI
 * and service to the view model. Mode 1 reloads templates, and modes 2 and 3 apply a returned
 * template. Mode 4 creates, restyles or deletes a text layer on the graphic view. Any other mode
 * restores removed images from a single returned item.
 */
package app.editor

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import app.layer.TextLayerView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class ActivityResultDispatcher(
    private val activity: MainEditorActivity,
    private val mode: Int,
) : h.a_2<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {

        when (mode) {
            0 -> {
                // A cancel or any code other than -1 goes to the else branch, which sets the
                // pending URI to null.
                val data2 = -1 == result.resultCode

                if (data2) {
                    val intent2 = result.data
                    // The service may be null and is passed on as it is. When the intent or its
                    // "uri" extra is missing, nothing happens, so a success with no URI leaves the
                    // pending URI unchanged.
                    val stringExtra = if (intent2 != null) {
                        intent2.getStringExtra("service")
                    } else null
                    intent2?.let {
                        val uri = it.getParcelableExtra<Uri>("uri")
                        uri?.let { uriVal ->
                            activity.viewModel.processUri(uriVal, stringExtra, true)
                        }
                    }
                } else {
                    activity.viewModel.setPendingUri(null)
                }
            }

            1 -> {
                // Templates are reloaded only on success, and the returned intent is not read.
                if (-1 == result.resultCode) {
                    activity.loadTemplates()
                }
            }

            2 -> {
                if (-1 == result.resultCode) {
                    val intent = result.data

                    val template = if (intent != null) {
                        intent.getParcelableExtra<Template>("selectedTemplate")
                    } else {
                        null
                    }

                    template?.let { tmpl ->
                        activity.onTemplateSelected(tmpl)
                    }
                }
            }

            3 -> {
                if (-1 == result.resultCode) {

                    val intent = result.data

                    val parcelableExtra = if (intent != null) {
                        intent.getParcelableExtra<Template>("template")
                    } else null

                    // Both the template and the list must be present. If either is missing,
                    // removedImages is left as it was and no template is applied.
                    val removedList = intent?.getParcelableArrayListExtra<RemovedImageData>("removed_image_data_list")

                    if (parcelableExtra != null && removedList != null) {

                        // The existing list object is cleared and refilled rather than replaced,
                        // and this happens before the template is applied.
                        val list = activity.viewModel.removedImages
                        list.clear()
                        list.addAll(removedList)

                        activity.viewModel.applyTemplate(parcelableExtra)
                    }
                }
            }

            4 -> {
                if (-1 == result.resultCode) {
                    val intent = result.data

                    val extra = if (intent != null) {
                        intent.getStringExtra("text_value")
                    } else null
                    
                    // A missing text becomes empty, which below means removing an existing layer.
                    val str = extra ?: ""

                    val extra_ = if (intent != null) {
                        intent.getParcelableExtra<EditorTextStyle>("text_style")
                    } else null
                    // A missing style falls back to a default EditorTextStyle, and its id decides
                    // which layer is matched below.
                    val editorTextStyle = extra_ ?: EditorTextStyle()
                   
                    val binding = activity.binding

                    val editorGraphicView = binding.editorView.viewBinding.graphicView as EditorGraphicView

                    // Look for an existing text layer that carries the same style id
                    var found: Any? = null

                    // The first TextLayerView whose style id equals the incoming id is taken.
                    // Layers of any other type are skipped.
                    val iterator = editorGraphicView.layers.iterator()

                    while (true) {
                        if (!iterator.hasNext()) break
                        val view = iterator.next() as View
                        if (view is TextLayerView) {
                            if (view.editorTextStyle?.id == editorTextStyle.id) {
                                found = view
                                break
                            }
                        }
                    }

                    val textLayerView = found as? TextLayerView

                    // With no match, a new centred wrap-content layer is added (-2 is
                    // WRAP_CONTENT, 17 is Gravity.CENTER) and given the text, even when that text
                    // is empty.
                    if (textLayerView == null) {
                        val newLayer = TextLayerView(editorGraphicView.context)
                        val lp = FrameLayout.LayoutParams(-2, -2)
                        lp.gravity = 17
                        newLayer.layoutParams = lp
                        newLayer.id = View.generateViewId()

                        editorGraphicView.addLayer(newLayer)
                        newLayer.applyTextAndStyle(str, editorTextStyle)
                        return
                    }

                    // Empty text on an existing layer removes that layer.
                    if (str.length == 0) {
                        editorGraphicView.onItemDelete(textLayerView)
                        return
                    }

                    // A matched layer with non-empty text keeps its place and gets the new text
                    // and style.
                    textLayerView.applyTextAndStyle(str, editorTextStyle)
                }
            }

            else -> {
                // This branch does not check the result code. It acts only on whether a "data"
                // extra is present.
                val intent = result.data

                val parcelableExtra = if (intent != null) { intent.getParcelableExtra<RemovedImageData>("data")
                } else { null }

                if (parcelableExtra != null) {
                  
                    // The returned list replaces the contents of removedImages in place.
                    val list = com.facebook.appevents.o_2.D(parcelableExtra)

                    val removedImages = activity.viewModel.removedImages
                    removedImages.clear()
                    removedImages.addAll(list)

                    val uiState = activity.viewModel.uiState
                    // The template is restored only when the current UI state holds one. Otherwise
                    // only the list changes.
                    uiState.value.template?.let { tmpl ->
                        activity.viewModel.vmRestoreTemplate(tmpl)
                    }
                } else {
                    activity.viewModel.setPendingUri(null)
                }
            }
        }
    }
}
