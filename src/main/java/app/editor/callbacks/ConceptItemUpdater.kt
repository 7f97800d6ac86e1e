package app.editor.callbacks

import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * Puts the layer made from the template's concept number [index] into the editor, on the main
 * thread, as the concepts finish loading in any order. [loaded] holds the layers by concept index
 * (null for those not loaded); concepts later in the template lie above earlier ones, so the new
 * layer goes below every loaded layer of a later concept. A concept that gave no layer ([item]
 * null) adds nothing. Start-up layers are not recorded in history nor selected.
 */
fun ConceptItemUpdater(
    index: Int,
    item: LayerMenuItem?,
    loaded: ArrayList<LayerMenuItem?>,
    activity: LayerEditorActivity,
) {
    val layer = item ?: return
    while (loaded.size <= index) loaded.add(null)
    loaded[index] = layer
    // Position 0 is the top of the layer list.
    val position = loaded.subList(index + 1, loaded.size).count { it != null }
    activity.addLayerDefaults(layer, withHistory = false, autoSelect = false, position = position)
}

/** The template has finished loading: the layer editor is ready for editing. */
fun EditorReadyUpdater(activity: LayerEditorActivity) {
    activity.markEditorReady()
}
