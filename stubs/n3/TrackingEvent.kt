// Stands in for Firebase In-App Messaging's TriggeredInAppMessage (under the name the code uses); not served by any
// registry.
package n3

/** An in-app message picked for display, with the analytics event that triggered it. */
class TrackingEvent(val message: Any?, val triggeringEvent: String)
