package ixvelio.app.remove.screen.home

import android.content.Intent
import app.ui.HomePageController
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import sharing.IntentExtras

/**
 * An image shared into the app from elsewhere opens the remove-object screen on it, under the same
 * extras the picker gives a picked image ("input_uri" and "uri"); any other intent is ignored.
 */
suspend fun HomePageController.handleSharedIntent(intent: Intent?) {
    val uri = IntentExtras.getSharedUri(intent) ?: return
    val editorIntent = Intent(activity, RemoveObjectActivity::class.java).apply {
        putExtra("input_uri", uri)
        putExtra("ARG_IS_SAMPLE_IMAGE", false)
        putExtra("uri", uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    activity.startActivity(editorIntent)
}
