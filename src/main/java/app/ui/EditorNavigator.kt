package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.screen.home.HomeComposeActivity

/** Starts the home screen, optionally opening one of its tools on an image. */
object EditorNavigator {

    /**
     * Brings the home screen to the front (a home already running is reused). [newTask] starts it
     * in a fresh task, for callers outside an activity. [tool] is the service the home opens, the
     * same "open_service" extra a deep link carries; [uri] is the image handed to it.
     */
    fun start(context: Context, newTask: Boolean = false, tool: String? = null, uri: Uri? = null) {
        val intent = Intent(context, HomeComposeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (newTask || context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        if (tool != null) intent.putExtra("open_service", tool)
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    }

    /**
     * [start] in its compiled defaults form, as the decompiled Java calls it: bits 1, 2 and 3 of
     * [defaults] mark newTask, tool and uri as left at their defaults.
     */
    @JvmStatic
    fun start(context: Context, newTask: Boolean, tool: String?, uri: Uri?, defaults: Int) {
        start(
            context,
            if (defaults and 2 != 0) false else newTask,
            if (defaults and 4 != 0) null else tool,
            if (defaults and 8 != 0) null else uri,
        )
    }

    /** Returns to the home screen with no tool opened. */
    fun openEditor(context: Context) {
        start(context)
    }
}
