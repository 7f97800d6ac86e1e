/*
 * Inflates activity_ai_hair and resolves each of its seven child views by id into fields, so the
 * activity reads them without further lookups. Because requireViewById throws on an absent id, a
 * layout change that drops one of these ids fails at once when the binding is built.
 */
package ixvelio.app.remove.screen.aihair

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView

/** View binding of layout activity_ai_hair: the picture, the compare button, the style list with its loading/retry row, the bottom bar. */
class AiHairBinding(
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
        fun inflate(inflater: LayoutInflater): AiHairBinding {
            // Inflated detached; AiHairActivity hands binding.root to setContentView.
            val root = inflater.inflate(R.layout.activity_ai_hair, null, false)
            // Order must match the constructor. compareButton, anchorView and bottomPanel are all
            // View, so a mix-up among them would go unnoticed by the compiler.
            return AiHairBinding(
                root,
                root.requireViewById(R.id.ai_hair_image),
                root.requireViewById(R.id.ai_hair_compare_button),
                root.requireViewById(R.id.ai_hair_anchor_view),
                root.requireViewById(R.id.ai_hair_bottom_panel),
                root.requireViewById(R.id.ai_hair_style_list),
                root.requireViewById(R.id.ai_hair_loading_view),
                root.requireViewById(R.id.ai_hair_bottom_bar),
            )
        }
    }
}
