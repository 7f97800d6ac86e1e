package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Opens the main editor on a tool's result: [resultUri] is the edited image, [inputUri] the image
 * the tool started from, [service] the tool and [screenName] the screen it comes from.
 */
fun openResultScreen(activity: Activity, inputUri: Uri, service: String?, screenName: String, resultUri: Uri) {
    val intent = Intent(activity, MainEditorActivity::class.java).apply {
        // The editor starts from the tool's input and applies the result as its first edit.
        putExtra("uri", inputUri)
        putExtra("result_uri", resultUri)
        putExtra("service", service)
        putExtra("source", screenName)
    }
    activity.startActivity(intent)
}
