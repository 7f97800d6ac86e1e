package app.util

import android.content.res.Resources
import app.context.AppContextHolder
import app.model2.BillingPlan
import ixvelio.app.remove.R

/** A free trial's ISO-8601 period in words (e.g. "P3D" gives "3 days", "P1W" gives "week"); see [formatRelativeTime]. */
fun formatTrialPeriod(resources: Resources, period: String): String = formatRelativeTime(resources, period)

/** A renewal period's label (e.g. "P1Y" gives "year"); empty when the period cannot be read. */
fun formatPeriodLabel(resources: Resources, period: String): String = formatRelativeTime(resources, period)

/** The line under a plan's price: what a subscription with a free trial costs once the trial ends; else empty. */
fun planNoteText(plan: BillingPlan): String =
    if (plan.hasTrial && !plan.isOneTime) {
        AppContextHolder.getAppContext().getString(R.string.plan_note_after_trial, plan.formattedPrice)
    } else {
        ""
    }
