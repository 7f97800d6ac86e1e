/*
 * Holds the account screen's state as an immutable data class. The coroutines replace it through
 * update and copy, so any fields they leave unset keep their previous values.
 */
package account

import com.unity3d.ads.core.domain.attribution.Vvn.UCnhJ

/**
 * The defaults describe an idle screen with no user details, no subscription, zero credits and no
 * tier. A null updatePaymentUrl means no URL is pending: loadPaymentUrl stores null for an empty
 * URL, and openPaymentUrlCoroutine resets the field to null after a launch attempt.
 */
data class UiState(
    val username: String? = null,
    val email: String? = null,
    val expiredDate: String? = null,
    val hasSubscription: Boolean = false,
    val isGracePeriod: Boolean = false,
    val isLoading: Boolean = false,
    val updatePaymentUrl: String? = null,
    val usedCredit: Int = 0,
    val availableCredit: Int = 0,
    val appSumoTier: String? = null,
    val isPricingPlanV2: Boolean = false,
) {
    // The label of isGracePeriod is taken from a shared string constant
    override fun toString(): String =
        StringBuilder("UiState(username=").append(username).append(", email=").append(email)
            .append(", expiredDate=").append(expiredDate).append(", hasSubscription=").append(hasSubscription)
            .append(UCnhJ.AHgQiPjPcDl).append(isGracePeriod).append(", isLoading=").append(isLoading)
            .append(", updatePaymentUrl=").append(updatePaymentUrl).append(", usedCredit=").append(usedCredit)
            .append(", availableCredit=").append(availableCredit).append(", appSumoTier=").append(appSumoTier)
            .append(", isPricingPlanV2=").append(isPricingPlanV2).append(")").toString()
}
