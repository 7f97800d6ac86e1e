package events

/** The message sent when a request is not made because there is no connection. */
typealias NetworkErrorEvent = app.export.ExportNetworkFailure
