package analytics

/** media3's analytics event time (AnalyticsListener.EventTime) under the name callers use. */
typealias EventTime = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
