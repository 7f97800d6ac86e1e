package app.analytics

/** The app's analytics facade, under this package's name. */
typealias AnalyticsHolder = analytics.AnalyticsHolder
