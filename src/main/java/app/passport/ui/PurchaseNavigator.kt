package app.passport.ui

import android.content.Context
import app.ui.EditorNavigator

/** The premium screen's way out: the home screen, started from the application [context]. */
class PurchaseNavigator(private val context: Context) {
    /** Starts the home screen in a fresh task (the premium screen was opened without one below it). */
    fun openHome() {
        EditorNavigator.start(context, newTask = true)
    }
}
