package Ce

/** The analytics handle under the shrunk name the screen definitions import. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
