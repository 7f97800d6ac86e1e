package ixvelio.app.remove.screen.editor.customview

/** Told which menu items (stickers, LUT filters) the user picked. */
interface StickerSelectionCallback {
    fun onItemsSelected(items: List<Any>)
}
