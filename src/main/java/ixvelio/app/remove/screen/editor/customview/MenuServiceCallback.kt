/*
 * Forwards a chosen SnapService to the menu's listener as an EditorActionHandler and does nothing
 * while that listener is null.
 */
package ixvelio.app.remove.screen.editor.customview

import app.editor.EditorActionHandler
import app.model2.SnapService

internal class MenuServiceCallback(
  private val editorMenuList: EditorMenuView,
  private val kind: Int
) : TopAppBarCallbacks {
  override fun onServiceSelected(service: SnapService) {
        val listener = editorMenuList.listener
        if (listener != null) {
          (listener as EditorActionHandler).openService(service)
        }
      }
}
