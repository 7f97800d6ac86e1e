package events

/** The screens whose events are logged, under the name the list screen uses. */
typealias ScreenEvent = tracking.TrackingScreen
