/*
 * Runs one of eleven editor actions on LayerEditorActivity, chosen by the id fixed at
 * construction, so each instance stands for a single action. Id 0 returns the Template carried in
 * the activity's intent. Every other id acts on the activity and returns Unit. Many of those ids
 * also log a Firebase analytics event with an empty Bundle, either before or after the UI call.
 */
package app.editor.callbacks

import android.os.Bundle
import app.rating.ServiceDialogFragment
import app.ui.EditorNavigator
import com.bumptech.glide.c_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource

// No-argument editor actions of LayerEditorActivity, selected by id.
class LayerEditorActionHandler(val view: LayerEditorActivity, val id: Int) : () -> Any {

    /**
     * Only id 0 yields a real value. Any id outside 0–10, including negative ones, falls into the
     * else branch and resyncs the layer order.
     */
    override fun invoke(): Any {
        when (id) {
            0 -> {
                // The !! throws NullPointerException if the intent carries no Template under
                // "data".
                return view.intent.getParcelableExtra<Template>("data")!!
            }
            1 -> {
                view.finish()
            }
            2 -> {
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_LAYER", Bundle())
                view.setMenuVisibility(isShowLayerMenu = true)
            }
            // Ids 3 and 4 (a sheet closed) both return the menu to the height it had before.
            3 -> {
                val menuLayout = view.binding.menuMain
                menuLayout.animateToHeight(menuLayout.previousHeight)
            }
            4 -> {
                val menuLayout = view.binding.menuMain
                menuLayout.animateToHeight(menuLayout.previousHeight)
            }
            5 -> {
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_REPLACE_BACKGROUND", Bundle())
                // The background layer is selected before the gallery insert sheet is shown.
                view.selectLayer(view.layerPreview.backgroundId, false)
                view.showInsertLayerSheet(InsertLayerSource.GALLERY)
            }
            6 -> {
                EditorNavigator.start(view, tool = "remove_background")
                // Finishing after the launch removes this editor from the back stack.
                view.finish()
            }
            7 -> {
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_INSERT", Bundle())
                // Passing null means no existing image item is handed to the sheet.
                view.showReplaceImageSheet(null)
            }
            8 -> {
                view.resizeEditor()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_RESIZE", Bundle())
            }
            9 -> {
                view.showTextEditorDefaults()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_ADD_TEXT", Bundle())
            }
            10 -> {
                // While the daily limit flag is set, setupEditor is not called. Only the dialog is
                // shown, with a null fragment tag.
                if (view.viewModel.isDailyLimitReached) {
                    val dialog = ServiceDialogFragment()
                    dialog.arguments = c_2.j("service" to "remove_background", "media_type" to "photo")
                    dialog.show(view.supportFragmentManager, null)
                } else {
                    view.setupEditor()
                }
            }
            else -> {
                view.syncLayerOrder()
            }
        }
        return Unit
    }
}
