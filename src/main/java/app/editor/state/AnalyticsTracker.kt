package app.editor.state

/** The analytics tracker under the name the editor injects. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
