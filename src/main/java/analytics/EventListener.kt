package analytics

/** media3's analytics listener (AnalyticsListener) under the name callers use. */
typealias EventListener = androidx.media3.exoplayer.analytics.AnalyticsListener
