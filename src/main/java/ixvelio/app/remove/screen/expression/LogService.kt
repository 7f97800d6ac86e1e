package ixvelio.app.remove.screen.expression

import logging.AppLogger

/** Debug log of the expression screen, under the app's "LogService" tag. */
internal object LogService {
    fun log(message: String) {
        AppLogger.tag("LogService")
        AppLogger.log(message)
    }
}
