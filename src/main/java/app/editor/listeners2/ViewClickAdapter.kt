/*
 * Adapts a ValueCallback2 to a click: the value is cast to View and passed to the wrapped
 * listener, and index picks which editor menu view class is touched first, with 0, 1 and 2 mapped
 * explicitly and any other index going to the text view.
 */
package app.editor.listeners2

import android.view.View
import callbacks.ValueCallback2
import results.VoidResult
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView

class ViewClickAdapter(val index: Int, val listener: View.OnClickListener) : ValueCallback2 {

  override fun invoke(value: Any?): Any? {
    // A null or non-View value throws before the listener runs.
    val view = value as View
    // Each branch reads its view's static field for class initialization; the value is unused.
    when (index) {
      0 -> {
        EditorMenuBackgroundView.STABLE
        listener.onClick(view)
      }

      1 -> {
        EditorMenuImageView.STABLE
        listener.onClick(view)
      }

      2 -> {
        EditorMenuLayerView.STABLE
        listener.onClick(view)
      }

      else -> {
        EditorMenuTextView.STABLE
        listener.onClick(view)
      }
    }
    return VoidResult
  }

}
