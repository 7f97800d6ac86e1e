package analytics

/** The analytics event under the package some callers use. */
typealias AnalyticsEvent = app.AnalyticsEvent
