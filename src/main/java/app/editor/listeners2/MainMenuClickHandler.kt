/*
 * Maps a click in the main menu to one of six no-argument callbacks on the view, picked by the
 * fixed action. Any action outside 0–4 calls addTextCallback, and a null callback makes the click
 * do nothing.
 */
package app.editor.listeners2

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView

// Handles the main menu's buttons; [action] selects which button was clicked.
class MainMenuClickHandler(
    val mainView: EditorMenuMainView,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val view = value as View
        when (action) {
            0 -> mainView.replaceBackgroundCallback?.invoke()

            1 -> mainView.resizeCallback?.invoke()

            2 -> mainView.onDoneCallback?.invoke()

            3 -> mainView.insertCallback?.invoke()

            4 -> mainView.layerCallback?.invoke()

            else -> mainView.addTextCallback?.invoke()
        }
        return Unit
    }
}
