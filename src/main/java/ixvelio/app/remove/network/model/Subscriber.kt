/*
 * Holds one subscription record with dates, ids and a URL; every field is nullable, so callers
 * must check each one.
 */
package ixvelio.app.remove.network.model

import P9.b_2

data class Subscriber(
	@b_2("expires_date") val expireDate: Long?,
	@b_2("start_date") val startDate: Long?,
	@b_2("subscription_id") val subscriptionId: String?,
	@b_2("subscription_plan_id") val subscriptionPlanId: String?,
	@b_2("update_url") val updateUrl: String?
)
