/*
 * Inflates layout activity_ai_art and looks up its seven child views once, holding them in typed
 * fields next to the root. requireViewById throws IllegalArgumentException for any id the layout
 * lacks, so a missing view fails here at inflate time rather than on first use.
 */
package ixvelio.app.remove.screen.aiart

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView

/** View binding of layout activity_ai_art: the picture, the compare button, the anime style list with its loading/retry row, the bottom bar. */
class AiArtBinding(
    val root: View,
    val image: ImageView,
    val compareButton: View,
    val anchorView: View,
    val bottomPanel: View,
    val styleList: EpoxyRecyclerView,
    val loadingView: TemplateMenuLoadingView,
    val bottomBar: EditorBottomBar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): AiArtBinding {
            // With a null parent nothing is attached; the caller shows the returned root itself.
            val root = inflater.inflate(R.layout.activity_ai_art, null, false)
            // Arguments are positional. Three parameters share the plain View type, so swapping
            // them would still compile but bind the wrong views.
            return AiArtBinding(
                root,
                root.requireViewById(R.id.ai_art_image),
                root.requireViewById(R.id.ai_art_compare_button),
                root.requireViewById(R.id.ai_art_anchor_view),
                root.requireViewById(R.id.ai_art_bottom_panel),
                root.requireViewById(R.id.ai_art_style_list),
                root.requireViewById(R.id.ai_art_loading_view),
                root.requireViewById(R.id.ai_art_bottom_bar),
            )
        }
    }
}
