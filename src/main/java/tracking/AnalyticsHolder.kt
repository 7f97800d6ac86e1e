package tracking

/** The app's analytics facade under the package some callers use. */
typealias AnalyticsHolder = analytics.AnalyticsHolder
