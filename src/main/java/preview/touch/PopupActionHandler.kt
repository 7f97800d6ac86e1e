package preview.touch

import android.view.View
import android.widget.PopupWindow
import callback.ValueCallback
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * Handles clicks on the layer options popup.
 * Passes the clicked item and the layer id to the preview's more callback,
 * then closes the popup.
 */
class PopupActionHandler(
    val preview: EditorPreviewView,
    val anchorView: View,
    val popup: PopupWindow,
    val action: Int,
) : ValueCallback {
    /**
     * Every action code sends the same call, the clicked view and the layer id, to moreCallback,
     * then closes the popup.
     */
    override fun invoke(view: Any) {
        val clickedView = view as View

        when (action) {
            0 -> {
                preview.moreCallback?.invoke(clickedView, anchorView.id)
                // The popup is dismissed even when moreCallback is null.
                popup.dismiss()
            }

            1 -> {
                preview.moreCallback?.invoke(clickedView, anchorView.id)
                popup.dismiss()
            }

            2 -> {
                preview.moreCallback?.invoke(clickedView, anchorView.id)

                popup.dismiss()
            }

            3 -> {
                preview.moreCallback?.invoke(clickedView, anchorView.id)

                popup.dismiss()
            }

            else -> {
                preview.moreCallback?.invoke(clickedView, anchorView.id)
                popup.dismiss()
            }
        }
    }
}
