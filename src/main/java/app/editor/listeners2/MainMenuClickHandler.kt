package app.editor.listeners2

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView

// Handles the main menu's buttons; [action] selects which button was clicked.
class MainMenuClickHandler(
    val mainView: EditorMenuMainView,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The cast runs before dispatch, so a non-View argument throws even though no branch uses
        // the view.
        val view = value as View
        when (action) {
            // Each button's callback is optional; a null one makes the click a no-op.
            0 -> mainView.onGenerateClick?.invoke()

            1 -> mainView.onEraseClick?.invoke()

            2 -> mainView.onUndoClick?.invoke()

            3 -> mainView.onRedoClick?.invoke()

            4 -> mainView.onSettingsClick?.invoke()

            else -> mainView.onCloseClick?.invoke()
        }
        return Unit
    }
}
