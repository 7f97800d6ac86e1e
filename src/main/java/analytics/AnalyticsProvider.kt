package analytics

/** Analytics reached as getInstance().measurementClient, the form the cut-out screen calls. */
class AnalyticsProvider private constructor(
    /** The event client (AnalyticsHolder's). */
    @JvmField val measurementClient: AnalyticsHolder.Client,
) {
    companion object {
        @JvmStatic
        fun getInstance(): AnalyticsProvider = AnalyticsProvider(AnalyticsHolder.getInstance().analytics)
    }
}
