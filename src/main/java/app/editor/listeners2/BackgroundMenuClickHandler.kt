/*
 * Turns a click or color pick in the background menu into a call on the view's callbacks, with the
 * branch chosen by the action fixed at construction. Most branches pass the clicked View and the
 * current menuItem to callback. Two branches flip the lock flag through setItem first, one asks
 * for a generated background, and any other action applies a picked color.
 */
package app.editor.listeners2

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView

// Handles the background menu's controls; [action] selects which control was used.
class BackgroundMenuClickHandler(
    val backgroundView: EditorMenuBackgroundView,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {

        when (action) {
            0 -> {
                // Every numbered action casts the argument to View, so passing any other value
                // throws ClassCastException.
                val it = value as View
                backgroundView.callback?.invoke(it, backgroundView.menuItem)
            }

            1 -> {
                val it = value as View
                backgroundView.callback?.invoke(it, backgroundView.menuItem)
            }

            2 -> {
                val it = value as View
                // Flips the lock, so false becomes true. setItem runs before callback, and the
                // callback reads menuItem again rather than using newItem.
                val newItem = backgroundView.menuItem.copy(
                    isLocked = !backgroundView.menuItem.isLocked
                )
                backgroundView.setItem(newItem)
                backgroundView.callback?.invoke(it, backgroundView.menuItem)
            }

            3 -> {
                val it = value as View
                backgroundView.callback?.invoke(it, backgroundView.menuItem)
            }

            4 -> {
                val it = value as View
                val newItem = backgroundView.menuItem.copy(
                    isLocked = !backgroundView.menuItem.isLocked
                )
                backgroundView.setItem(newItem)
                backgroundView.callback?.invoke(it, backgroundView.menuItem)
            }

            5 -> {
                val it = value as View
                backgroundView.generateBackgroundCallback?.invoke(backgroundView.menuItem)
            }

            else -> {
                // Any action outside 0–5 expects a color String. The copy clears imageUri and
                // resets the transform, then goes only to replaceColorCallback, without setItem.
                val it = value as String
                backgroundView.replaceColorCallback?.invoke(
                    backgroundView.menuItem.copy(
                        color = it,
                        imageUri = null,
                        layerTransformInfo = LayerTransformInfo(),
                    )
                )
            }
        }
        return Unit
    }
}
