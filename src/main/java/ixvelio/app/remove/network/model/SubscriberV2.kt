/*
 * Holds a fuller subscription record with dates, license, status, tier, credit counts and package;
 * every field is nullable.
 */
package ixvelio.app.remove.network.model

import P9.b_2

data class SubscriberV2(
	@b_2("expires_date") val expiresDate: Long?,
	@b_2("start_date") val startDate: Long?,
	@b_2("renewal_date") val renewalDate: Long?,
	@b_2("license_key") val licenseKey: String?,
	@b_2("status") val status: String?,
	@b_2("tier") val tier: String?,
	@b_2("available_credit") val availableCredit: Int?,
	@b_2("type") val type: String?,
	@b_2("used_credit") val usedCredit: Int?,
	@b_2("package") val subPackage: String?,
	@b_2("subscription_id") val subscriptionId: String?,
	@b_2("subscription_plan_id") val subscriptionPlanId: String?
) {

    /**
     * An exact, case-sensitive string match on type, so a null or differently cased type yields
     * false.
     */
    fun isFromAppsumo(): Boolean = type == "appsumo"
}
