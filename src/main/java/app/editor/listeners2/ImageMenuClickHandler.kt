/*
 * Routes the image menu's events to the view's callbacks according to the fixed action. Actions
 * 0–4, 6–8 and 10–12 send the clicked View and the current menuItem to callback. Action 5 passes a
 * picked color String to colorCallback. Action 9 and every action above 12 flip isLocked through
 * setItem before calling callback. A null callback makes the event do nothing.
 */
package app.editor.listeners2

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView

// Handles the image menu's controls; [action] selects which control was used.
class ImageMenuClickHandler(
    val imageView: EditorMenuImageView,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                // The cast throws ClassCastException if the caller passes anything other than a
                // View.
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            1 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            2 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            3 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            4 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            5 -> {
                // Only this branch takes a String. The item is not changed here; the color goes
                // with the current item to colorCallback.
                val color = value as String
                imageView.colorCallback?.invoke(imageView.menuItem, color)
            }

            6 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            7 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            8 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            9 -> {
                val view = value as View
                // setItem comes first so that callback, which reads menuItem again, is called
                // after the lock is toggled; for example, a locked item is switched to unlocked.
                imageView.setItem(imageView.menuItem.copy(isLocked = !imageView.menuItem.isLocked))
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            10 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            11 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            12 -> {
                val view = value as View
                imageView.callback?.invoke(view, imageView.menuItem)
            }

            else -> {
                // Any action outside 0–12 behaves like action 9 and toggles the lock.
                val view = value as View
                imageView.setItem(imageView.menuItem.copy(isLocked = !imageView.menuItem.isLocked))
                imageView.callback?.invoke(view, imageView.menuItem)
            }
        }
        // The function type requires a result, so every branch ends by returning Unit.
        return Unit
    }
}
