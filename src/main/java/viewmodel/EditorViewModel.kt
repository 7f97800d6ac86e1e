package viewmodel

import android.content.Context
import app.billing.BillingManager
import app.billing.ImageUtils
import app.network.RequestCall

/**
 * The editor base view model as its Java subclasses see it: they name the quota feature through
 * [getKey].
 */
abstract class EditorViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: BillingManager,
    context: Context,
    call: RequestCall,
) : app.remove.premium.EditorViewModel(bitmapHandler, subscriptionRepository, context, call) {

    abstract fun getKey(): String

    override val featureKey: String get() = getKey()
}
