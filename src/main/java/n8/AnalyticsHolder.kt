package n8

/** The app's analytics holder under the package some callers use. */
typealias AnalyticsHolder = analytics.AnalyticsHolder
