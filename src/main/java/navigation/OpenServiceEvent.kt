package navigation

import android.net.Uri
import android.os.Bundle
import app.export.ExportMessage

/**
 * One-off message asking the main editor to open the screen of [service] on the picture [uri]
 * ([originalUri] is the untouched picture); [extras] are further arguments for that screen.
 */
data class OpenServiceEvent(
    val uri: Uri,
    val originalUri: Uri,
    val service: String,
    val extras: Bundle?,
) : ExportMessage
