package app.analytics

/** The app's analytics facade under the name the main editor uses. */
typealias AnalyticsProvider = analytics.AnalyticsHolder
