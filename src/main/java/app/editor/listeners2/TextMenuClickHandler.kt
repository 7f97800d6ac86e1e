/*
 * Routes the text menu's events to the view's callbacks according to the fixed action. Most
 * actions send the clicked View and the current menuItem to callback. Action 5 passes a color
 * String to colorCallback, and actions 4 and 8 flip isLocked through setItem before calling
 * callback. Any action above 11 falls to the plain View-forwarding branch.
 */
package app.editor.listeners2

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView

// Handles the text menu's controls; [action] selects which control was used.
class TextMenuClickHandler(
    val textView: EditorMenuTextView,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {

        when (action) {
            0 -> {
                // Every branch except action 5 casts the argument to View, which throws
                // ClassCastException for any other value.
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            1 -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            2 -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            3 -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            4 -> {
                val it = value as View
                // Toggles the lock, so true becomes false. setItem runs before callback, and the
                // callback reads menuItem again after the update.
                val newItem = textView.menuItem.copy(
                    isLocked = !textView.menuItem.isLocked
                )
                textView.setItem(newItem)
                textView.callback?.invoke(it, textView.menuItem)
            }

            5 -> {
                // The color is handed over with the unchanged item, and applying it is left to
                // colorCallback.
                val color = value as String
                textView.colorCallback?.invoke(textView.menuItem, color)
            }

            6 -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            7 -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            8 -> {
                val it = value as View
                val newItem = textView.menuItem.copy(
                    isLocked = !textView.menuItem.isLocked
                )
                textView.setItem(newItem)
                textView.callback?.invoke(it, textView.menuItem)
            }

            9 -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            10 -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            11 -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }

            else -> {
                val it = value as View
                textView.callback?.invoke(it, textView.menuItem)
            }
        }
        // Unit satisfies the (Any?) -> Any? type, so callers get no meaningful result.
        return Unit
    }
}
