/*
 * Runs BillingSyncWork on the IO dispatcher and suspends the caller until it finishes.
 */
package app.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SplashBillingSyncTask {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            BillingSyncWork().run()
        }
    }
}
