package events

import androidx.annotation.StringRes
import app.export.ExportEvent

/**
 * A long-running step in progress, with the string resource of the message to show (0 = none);
 * [cancelable] says whether its loading dialog may be dismissed (not by default).
 */
data class ExportErrorEvent @JvmOverloads constructor(
    @StringRes val messageRes: Int = 0,
    val cancelable: Boolean = false,
) : ExportEvent
