package ixvelio.app.remove.screen.editor.customview

/**
 * Selects the category tab of the first visible template, unless the list is still scrolling to a
 * tab the user picked.
 */
fun syncTabWithScroll(view: TemplateMenuView) {
    if (view.scrolling) return
    val position = view.layoutManager.findFirstVisibleItemPosition()
    if (position >= 0) TemplateMenuView.syncTabWithPosition(view, position)
}
