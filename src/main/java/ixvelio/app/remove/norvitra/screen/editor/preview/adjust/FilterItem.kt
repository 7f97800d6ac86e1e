package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

/**
 * One entry of the passport preview's adjust menu: the [filter] it drives, the menu tool it shows
 * as, and the slider range and starting value.
 */
data class FilterItem(
    val id: String,
    val filter: Any,
    val menuType: AdjustMenuType,
    val min: Float = 0f,
    val max: Float = 100f,
    val default: Float = 0f,
)
