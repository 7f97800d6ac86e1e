package app.passport.ui

import java.util.Calendar
import java.util.Date

/**
 * Represents a user's subscription status and details within the application.
 *
 * @property isPro Indicates whether the user currently has premium access.
 * @property type The identifier of the current subscription plan type.
 * @property isLifetime Whether the subscription is a lifetime one.
 * @property nextBillingDate The date of the next billing; set to the time of creation.
 */
data class Subscription(
    val isPro: Boolean,
    val type: String,
    val isLifetime: Boolean = false,
    val nextBillingDate: Date = Calendar.getInstance().time,
)
