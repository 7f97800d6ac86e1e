package app.ui

import ixvelio.app.remove.data.LimitedDealConfig

/**
 * A limited-time deal with its configuration and display info.
 */
data class LimitedDeal(
  val startTimeMillis: Long,
  val durationMillis: Long,
  val discountText: String,
  val discount: Float,
  val config: LimitedDealConfig?,
) : PremiumPlanCatalog()
