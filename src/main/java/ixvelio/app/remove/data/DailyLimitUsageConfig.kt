/*
 * Wraps the nullable list of usage limit items under limit_usage_services_items.
 */
package ixvelio.app.remove.data

import P9.b_2

data class DailyLimitUsageConfig(
    @field:b_2("limit_usage_services_items")
    val limitUsageServicesItems: List<LimitUsageServicesItem>?,
)
