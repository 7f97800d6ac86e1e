/*
 * Handles two-argument callbacks from LayerEditorActivity's menus and layer views, with the branch
 * chosen by the id fixed at construction. Each branch casts the two untyped arguments to the types
 * that branch expects. Ids 0 and 1 push a shadow or outline through updateLayerProperties. The
 * menu branches switch on the clicked View's resource id, and most of them send unknown buttons to
 * onLayerMenuAction. The color branches build a changed copy of a layer and pass the old and new
 * items to commitLayerChange, with history recorded.
 */
package app.editor.callbacks

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.View
import app.editor.layers.copy
import app.editor.layers.toCategoryName
import app.editor.listeners2.LayerMenuItem
import app.editor.undo.LayerType
import app.ui.EditorNavigator
import com.bumptech.glide.c_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

// Two-argument editor callbacks of LayerEditorActivity, selected by id.
class LayerEditorEventHandler(val view: LayerEditorActivity, val id: Int) : (Any?, Any?) -> Any {

    /**
     * The casts are unchecked. An argument of the wrong type, or a null where a non-null type is
     * cast, throws instead of being ignored. Only the else branch accepts a null first argument.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        when (id) {
            0 -> {
                // Ids 0 and 1 differ only in which property is passed and which LayerType action
                // is recorded.
                view.updateLayerProperties(
                    layerId = (first as LayerMenuItem).layerId,
                    shadow = second as LayerShadow,
                    action = LayerType.SHADOW
                )
            }
            1 -> {
                view.updateLayerProperties(
                    layerId = (first as LayerMenuItem).layerId,
                    outline = second as LayerOutline,
                    action = LayerType.OUTLINE
                )
            }
            2 -> {
                val v = first as View
                val item = second as LayerMenuItem
                when (v.id) {
                    R.id.menu_replace -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", Bundle())
                        view.showInsertLayerSheet(InsertLayerSource.GALLERY)
                    }
                    // Deleting the background does not remove it: the background slot is rewritten
                    // as an empty background titled with the "none" text, keeping its layer id,
                    // and recorded in history.
                    R.id.menu_delete -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", Bundle())
                        // The old item is the controller's background item with its transformInfo
                        // replaced by scaleToAspectRatio of the preview's background transform.
                        // The recorded before-state therefore carries that scaled transform.
                        // Unlike the color edits, this change is also highlighted.
                        view.commitLayerChange(
                            oldItem = view.layerItemController.backgroundItem.copy(
                                transformInfo = view.scaleToAspectRatio(view.layerPreview.backgroundTransformInfo),
                            ),
                            newItem = EditorMenuBackgroundItem(
                                layerId = view.layerPreview.backgroundId,
                                title = view.getString(R.string.editor_text_none)
                            ),
                            addHistory = true,
                            highlight = true
                        )
                    }
                    else -> view.onLayerMenuAction(v, item)
                }
            }
            3 -> {
                val v = first as View
                val item = second as LayerMenuItem
                when (v.id) {
                    // There are three cases. If auto light is on, the menu is reshown with it off.
                    // If it is off and the layer has no autoLightUri yet, the view model is asked
                    // to replace the image using the layer's own uri. If it is off and a cached
                    // autoLightUri exists, the menu is reshown with it on.
                    R.id.menu_auto_light -> {
                        val imageItem = item as EditorMenuImageItem
                        if (imageItem.isAutoLightOn) {
                            view.showImageMenu(layerId = imageItem.layerId, isAutoLightOn = false, action = LayerType.AUTO_LIGHT)
                        } else {
                            // The layer is looked up again by id rather than read from the clicked
                            // item, so autoLightUri reflects the current layer. The cast throws if
                            // the id no longer resolves to an image item.
                            val layer = view.findLayerById(imageItem.layerId) as EditorMenuImageItem
                            if (layer.autoLightUri == null) {
                                view.viewModel.replaceLayerImage(layer.layerId, layer.uri)
                            } else {
                                view.showImageMenu(layerId = layer.layerId, isAutoLightOn = true, action = LayerType.AUTO_LIGHT)
                            }
                        }
                    }
                    R.id.menu_replace, R.id.btn_edit -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", Bundle())
                        // The safe cast hands null to the sheet when the item is not an image
                        // item. That matches the insert path in the no-argument handler.
                        view.showReplaceImageSheet(item as? EditorMenuImageItem)
                    }
                    R.id.menu_adjust -> view.showAdjustMenu(item)
                    else -> view.onLayerMenuAction(v, item)
                }
            }
            // The visibility and lock buttons act on the item directly. Any other view in the row
            // counts as a click on the asset and selects that layer.
            4 -> {
                val v = first as View
                val item = second as LayerMenuItem
                when (v.id) {
                    R.id.btn_visibility -> view.toggleLayerVisibility(item)
                    R.id.btn_lock -> view.toggleLayerLock(item)
                    else -> {
                        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_ASSET", c_2.j("asset_type" to item.toCategoryName()))
                        view.selectLayer(item.layerId, false)
                    }
                }
            }
            5 -> {
                val menuImage = first as EditorMenuImageItem
                val color = second as String
                // If the layer is missing or is not an image, the branch does nothing and records
                // no history.
                val layer = view.findLayerById(menuImage.layerId) as? EditorMenuImageItem
                if (layer != null) {
                    view.commitLayerChange(
                        oldItem = layer,
                        newItem = layer.copy(color = color),
                        addHistory = true
                    )
                }
            }
            6 -> {
                val menuText = first as EditorMenuTextItem
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_COLOR", c_2.j("color_code" to second as String))
                // If the text layer has no transform info, the branch returns before committing.
                // The color analytics event has already been logged at that point. The old item is
                // the passed menu item itself, not a fresh lookup as in id 5.
                val transformInfo = view.getLayerTransformInfo(menuText.layerId) ?: return Unit
                view.commitLayerChange(
                    oldItem = menuText,
                    newItem = menuText.copy(
                        textItem = menuText.textItem.copy(textColor = a_2.a0(second as String)),
                        transformInfo = transformInfo
                    ),
                    addHistory = true
                )
            }
            7 -> {
                val v = first as View
                val item = second as LayerMenuItem
                when (v.id) {
                    // Edit text and align open the same text editor with the item. Style opens the
                    // add-text dialog with true as its second argument.
                    R.id.menu_adjust -> view.showAdjustMenu(item)
                    R.id.menu_edit_text -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_EDIT_TEXT", Bundle())
                        view.showTextEditorDefaults(item as EditorMenuTextItem)
                    }
                    R.id.menu_style -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_STYLE", Bundle())
                        view.showAddTextDialog(item as EditorMenuTextItem, true)
                    }
                    R.id.menu_align -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_ALIGN", Bundle())
                        view.showTextEditorDefaults(item as EditorMenuTextItem)
                    }
                    else -> view.onLayerMenuAction(v, item)
                }
            }
            8 -> {
                val v = first as View
                // Here the second argument is a layer id as Int, not an item. An unknown id
                // returns quietly. Unlike the other menus, this menu has no fallback, so unmatched
                // buttons do nothing.
                val layer = view.findLayerById(second as Int) ?: return Unit
                when (v.id) {
                    R.id.button_delete_more -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_MORE_CLICK_DELETE", Bundle())
                        view.removeLayer2(layer, true)
                    }
                    R.id.button_duplicate -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_MORE_CLICK_DUPLICATE", Bundle())
                        view.duplicateLayer(layer)
                    }
                    R.id.button_lock -> {
                        // toggleLayerLock flips the lock itself, and the layer is reselected with
                        // its menu kept open.
                        view.toggleLayerLock(layer)
                        view.selectLayer(layer.layerId, true)
                    }
                    R.id.button_bring_front -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_MORE_CLICK_BRING_FRONT", Bundle())
                        // The reorder changes the controller's order first, and then
                        // syncLayerOrder runs. The send-back branch keeps the same order.
                        view.layerItemController.bringToFront(layer)
                        view.syncLayerOrder()
                    }
                    R.id.button_send_back -> {
                        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_MORE_CLICK_SEND_BACK", Bundle())
                        view.layerItemController.bringToBack(layer)
                        view.syncLayerOrder()
                    }
                }
            }
            9 -> {
                val v = first as View
                // The first match wins. An already selected view hides the editing menus whatever
                // the flag says. The flag routes to onLayerClicked only for unselected views.
                when {
                    v.isSelected -> view.hideEditingMenus()
                    second as Boolean -> view.onLayerClicked(v)
                    else -> {
                        // The view's own id is used as the layer id. The launch event is logged
                        // only if that id resolves to a layer, but the selection happens either
                        // way.
                        val layerId = v.id
                        view.selectLayer(layerId, false)

                        val item = view.findLayerById(layerId)
                        if (item != null) {
                            Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_LAUNCH", c_2.j("asset_type" to item.toCategoryName()))
                        }
                    }
                }
            }
            else -> {
                // This branch covers every id outside 0–9. A null result passes a null uri to
                // EditorNavigator together with the given tool name.
                val result = first as SaveImageResult?
                val tool = second as String
                EditorNavigator.start(view, tool = tool, uri = result?.nonWatermarkUri)
            }
        }
        // Every branch, including the early returns in ids 6 and 8, ends by returning Unit.
        return Unit
    }
}
