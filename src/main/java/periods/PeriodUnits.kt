package periods

/** The fields of an ISO-8601 billing period. */
enum class PeriodUnits {
    YEARS,
    MONTHS,
    WEEKS,
    DAYS;

    companion object {
        /** Reads one field of a period: `period.units.get(period, PeriodUnits.WEEKS)`. */
        fun get(period: BillingPeriod, unit: PeriodUnits): Int = when (unit) {
            YEARS -> period.years()
            MONTHS -> period.months()
            WEEKS -> period.weeks()
            DAYS -> period.days()
        }
    }
}
