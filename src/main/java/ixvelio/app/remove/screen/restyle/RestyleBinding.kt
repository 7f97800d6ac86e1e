/*
 * Inflates the restyle screen's layout and looks up each of its views by id once, so the activity
 * reaches them as typed fields rather than by repeated lookups. The root is created without a
 * parent, and the activity sets it as its content view.
 */
package ixvelio.app.remove.screen.restyle

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.otaliastudios.zoom.ZoomLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView

/** View binding of activity_restyle: back, the zoomable preview with its compare button, the style strip with its loading/retry row, the bottom bar. */
class RestyleBinding(
    val root: View,
    val zoomLayout: ZoomLayout,
    val imgPreview: ImageView,
    val backButton: View,
    val compareButton: View,
    val anchorView: View,
    val bottomPanel: View,
    val styleList: EpoxyRecyclerView,
    val loadingView: TemplateMenuLoadingView,
    val bottomBar: EditorBottomBar,
) {
    companion object {
        /**
         * Each requireViewById throws at once if its id is missing from the layout, so a renamed
         * or removed view fails here at inflation rather than later as a null.
         */
        fun inflate(inflater: LayoutInflater): RestyleBinding {
            val root = inflater.inflate(R.layout.activity_restyle, null, false)
            // The arguments must follow the constructor's order. Four of them are plain Views, so
            // swapping those ids would not be caught by the types.
            return RestyleBinding(
                root,
                root.requireViewById(R.id.zoomLayout),
                root.requireViewById(R.id.imgPreview),
                root.requireViewById(R.id.restyle_back_button),
                root.requireViewById(R.id.restyle_compare_button),
                root.requireViewById(R.id.restyle_anchor_view),
                root.requireViewById(R.id.restyle_bottom_panel),
                root.requireViewById(R.id.restyle_style_list),
                root.requireViewById(R.id.restyle_loading_view),
                root.requireViewById(R.id.restyle_bottom_bar),
            )
        }
    }
}
