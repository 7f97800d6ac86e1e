package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a pending connect with true only when setup answers OK; any other answer or a lost
 * service resumes it with false, so the caller treats billing as unavailable (user unpaid).
 */
class BillingConnectionListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val manager: BillingManager,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        manager.connectingFlow.value = false
        resumeOnce(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
    }

    override fun onBillingServiceDisconnected() {
        manager.connectingFlow.value = false
        resumeOnce(false)
    }

    /** The client may report more than once (setup, then a disconnect); only the first counts. */
    private fun resumeOnce(connected: Boolean) {
        if (continuation.isActive) {
            continuation.resume(connected)
        }
    }
}
