package app.events

/** media3's analytics collector, under the name SwitchRunnable's release branch casts its target to. */
typealias BackgroundItemBinding = androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
