package app.editor

import android.net.Uri

/** Open the result screen for [uri], made by [service]; [fromTemplate] when a template made it. */
data class OpenResultEvent(val uri: Uri, val service: String, val fromTemplate: Boolean) : EditorNavEvent
