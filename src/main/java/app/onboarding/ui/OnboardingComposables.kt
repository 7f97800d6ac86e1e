package app.onboarding.ui

import timber.log.Timber

/** Static helpers the purchase-state sync uses: log set-up and billing-period parsing. */
object OnboardingComposables {

    /** Plants Timber's debug tree once, so the log calls that follow are printed. */
    @JvmStatic
    fun initLogging() {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    /**
     * Splits an ISO 8601 billing period as Play reports it ("P1W", "P1M", "P1Y", "P3D", "PT12H")
     * into its fields; weeks count as 7 days and unknown parts are ignored.
     */
    @JvmStatic
    fun parseDuration(period: String): BillingDuration {
        var years = 0
        var months = 0
        var days = 0
        var hours = 0
        var minutes = 0
        var inTime = false
        val number = StringBuilder()
        for (c in period.uppercase()) {
            when {
                c.isDigit() -> number.append(c)
                c == 'T' -> inTime = true
                c == 'P' -> Unit
                else -> {
                    val n = number.toString().toIntOrNull() ?: 0
                    number.clear()
                    when {
                        c == 'Y' -> years += n
                        c == 'M' && !inTime -> months += n
                        c == 'W' -> days += 7 * n
                        c == 'D' -> days += n
                        c == 'H' -> hours += n
                        c == 'M' -> minutes += n
                    }
                }
            }
        }
        return BillingDuration(years, months, days, hours, minutes)
    }
}

/** The fields of a billing period, as [OnboardingComposables.parseDuration] reads them. */
data class BillingDuration(
    val years: Int,
    val months: Int,
    val days: Int,
    val hours: Int,
    val minutes: Int,
)
