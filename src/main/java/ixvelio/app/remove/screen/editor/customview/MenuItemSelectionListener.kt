package ixvelio.app.remove.screen.editor.customview

import app.editor.EditorActionHandler
import app.editor.addSticker
import app.editor.loadTemplateCategories
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem
import menu.LutSelectionListener
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.stickers.StickerMenuListener

internal class MenuItemSelectionListener(
  private val editorMenuList: EditorMenuView
) : LutMenuListener, LutSelectionListener, StickerMenuListener, AiEffectListener, StickerSelectionCallback,
  TemplateMenuListener {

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

  /** Stickers picked in the sticker menu go on the canvas, one image layer each. */
  override fun onItemsSelected(items: List<Any>) {
    val listener = editorMenuList.listener as? EditorActionHandler ?: return
    items.filterIsInstance<ixvelio.app.remove.screen.editor.stickers.pager.StickerItem>().forEach { listener.addSticker(it) }
  }

  /** A template picked in the template menu: applied as the editor's template callback does (EditorCallbackFunction 15). */
  override fun onModelClicked(view: TemplateMenuView, item: TemplateItem) {
    app.editor.EditorCallbackFunction(view, 15).invoke(item, 0)
  }

  /** A category tab tapped: the user moved the template menu (TemplateMenuActionListener 0). */
  override fun onCategoryClicked(view: TemplateMenuView) = TemplateMenuActionListener(view, 0).onClick(view)

  /** Revert asks to take the applied template off the picture (TemplateMenuActionListener 1). */
  override fun onRevertClicked(view: TemplateMenuView) = TemplateMenuActionListener(view, 1).onClick(view)

  /** The menu's other button opens the full template list (TemplateMenuActionListener 2). */
  override fun onBackClicked(view: TemplateMenuView) = TemplateMenuActionListener(view, 2).onClick(view)

  /** The template menu's retry: the template categories are loaded again. */
  override fun onRetryLoadTemplates() {
    (editorMenuList.listener as? EditorActionHandler)?.loadTemplateCategories()
  }
}
