/*
 * Bridges the MobileAds initialization callback to the coroutine suspended in
 * AdsSdkInitializer.run, resuming it once initialization completes whatever adapter statuses are
 * reported.
 */
package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InitCompleteListener(private val continuation: CancellableContinuation<Unit>) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        continuation.resume(Unit)
    }
}
