/*
 * Syncs the timestamp holder and logs, rather than rethrows, anything the sync throws.
 */
package app.startup

import app.logging.AppLogger
import ixvelio.app.remove.IxveLioApplication

suspend fun IxveLioApplication.SafeInitCoroutine() {
    runCatching {
        timestampHolder.sync()
    }.onFailure { t -> AppLogger.error(t) }
}
