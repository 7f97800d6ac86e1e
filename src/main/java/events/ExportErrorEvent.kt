package events

import androidx.annotation.StringRes
import app.export.ExportEvent

/** A long-running step in progress, with the string resource of the message to show (0 = none). */
data class ExportErrorEvent(@StringRes val messageRes: Int = 0) : ExportEvent
