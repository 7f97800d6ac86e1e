/*
 * Acts as a no-argument function that returns one of three home-screen services for the activity,
 * chosen by the size given at construction. Every call runs the lookup again.
 */
package app.ui

import Bd.a
import app.billing.BillingManager
import app.billing.HomeRepository
import app.billing.VideoRepository
import ixvelio.app.remove.screen.home.HomeComposeActivity

/**
 * Resolves one of the home screen's injected services; [size] selects which one.
 */
class ServiceResolver(
    val activity: HomeComposeActivity,
    val size: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // 0 selects BillingManager and 1 selects HomeRepository. Any other value, including a
        // negative one, selects VideoRepository.
        return when (size) {
            0 -> com.bumptech.glide.d_2.n(activity).a(null, BillingManager::class, null)
            1 -> com.bumptech.glide.d_2.n(activity).a(null, HomeRepository::class, null)
            else -> com.bumptech.glide.d_2.n(activity).a(null, VideoRepository::class, null)
        }
    }
}
