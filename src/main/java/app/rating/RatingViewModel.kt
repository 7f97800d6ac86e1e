package app.rating

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.preferences.AppPreferences
import app.remove.premium.SubscriptionViewModel

/** State of the in-app rating prompt: which star count counts as high, and the submitted flag. */
class RatingViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    private val appContext: Context,
    api: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, appContext, api) {

    /** Records that a rating was given; true when [stars] is high enough to open the store page. */
    fun submitRating(stars: Int): Boolean {
        AppPreferences.setBoolean(appContext, "submitted_rating", true)
        return stars >= HIGH_RATING
    }

    companion object {
        const val HIGH_RATING = 4
    }
}
