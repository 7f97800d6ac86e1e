/*
 * Starts the referrer client connection with a flag callback of kind 8.
 */
package app.startup

import app.bridge.FlagCallback
import ixvelio.app.remove.IxveLioApplication

suspend fun IxveLioApplication.ReferrerCoroutine() {
    referrerClient.startConnection(FlagCallback(this, 8))
}
