package periods

/**
 * A subscription's billing period as Play Billing gives it, in ISO-8601 form (P1W, P1M, P3M,
 * P1Y, P1Y6M, P7D): whole years, months, weeks and days, each read as it is written.
 */
class BillingPeriod private constructor(
    private val years: Int,
    private val months: Int,
    private val weeks: Int,
    private val days: Int,
) {
    /** The accessor of the period's fields by unit. */
    val units: PeriodUnits.Companion
        get() = PeriodUnits

    fun years(): Int = years

    fun months(): Int = months

    fun weeks(): Int = weeks

    fun days(): Int = days

    override fun toString(): String = "P${years}Y${months}M${weeks}W${days}D"

    companion object {
        private val PATTERN = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?", RegexOption.IGNORE_CASE)

        /** Parses [text]; anything that is not an ISO-8601 date period throws IllegalArgumentException. */
        @JvmStatic
        fun parse(text: String): BillingPeriod {
            val match = PATTERN.matchEntire(text.trim())
            require(match != null && text.trim().length > 1) { "Not an ISO-8601 period: $text" }
            fun field(index: Int) = match.groupValues[index].takeIf { it.isNotEmpty() }?.toInt() ?: 0
            return BillingPeriod(field(1), field(2), field(3), field(4))
        }
    }
}
