package dialogs

import android.app.Dialog

/** A labelled dialog button and what it does when tapped. */
interface DialogAction {
    fun getLabel(): String
    fun onClick(dialog: Dialog)
}
