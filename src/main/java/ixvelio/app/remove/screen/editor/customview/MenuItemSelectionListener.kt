package ixvelio.app.remove.screen.editor.customview

import app.editor.EditorActionHandler
import menu.LutSelectionListener
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.stickers.StickerMenuListener

internal class MenuItemSelectionListener(
  private val editorMenuList: EditorMenuView
) : LutMenuListener, LutSelectionListener, StickerMenuListener, AiEffectListener {

  /** The menu this listener serves, under the name the menus' item callbacks reach its callback by. */
  val host: EditorMenuView get() = editorMenuList

  /** The same menu, under the name the template menu's retry reaches it by. */
  val owner: EditorMenuView get() = editorMenuList
  
  /**
   * Does nothing without a listener; a listener that is not an EditorActionHandler throws on cast.
   */
  override fun onLutSelected(lutItem: LUTItem) {
    val listener = editorMenuList.listener
    if (listener != null) {
      (listener as EditorActionHandler).applyLut(lutItem)
    }
  }
  
  /**
   * Dismissal applies a null LUT to the handler.
   */
  override fun onDismissed() {
    val listener = editorMenuList.listener
    if (listener != null) {
      (listener as EditorActionHandler).applyLut(null)
    }
  }
}
