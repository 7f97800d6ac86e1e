package account

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R

/** The account screen's state ([UiState]) under the name the account composables use. */
typealias AccountUiState = UiState

/** The signed-in user's display name. */
val UiState.name: String? get() = username

/** Whether the user holds an active subscription. */
val UiState.isSubscribed: Boolean get() = hasSubscription

/** The name of the user's plan: the tier the backend reports for it, if any. */
val UiState.planName: String? get() = appSumoTier

/**
 * The label of the billing button shown to users without an active subscription: a web subscription
 * in its grace period asks for its payment method to be updated; otherwise there is none.
 */
val UiState.billingText: String?
    get() = if (isGracePeriod) IxveLioApplication.appContext().getString(R.string.account_update_payment) else null

/** Whether the billing button can act: a payment-update link is at hand. */
val UiState.isBillingAvailable: Boolean get() = !updatePaymentUrl.isNullOrEmpty()
