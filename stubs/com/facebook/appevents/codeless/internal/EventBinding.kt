// Stand-in for the Facebook SDK (facebook-core):
// com.facebook.appevents.codeless.internal.EventBinding, a codeless event mapping as parsed from
// the app's settings.
package com.facebook.appevents.codeless.internal

/** Maps a UI event on the view at [path] to the app event [eventName]. */
class EventBinding(
    val eventName: String,
    val method: MappingMethod,
    val type: ActionType,
    val appVersion: String,
    val path: List<PathComponent>,
    val parameters: List<ParameterComponent>,
    val componentId: String,
    val pathType: String,
    val activityName: String,
) {
    /** How the binding was made. */
    enum class MappingMethod {
        MANUAL,
        INFERENCE,
    }

    /** The UI action that fires the event. */
    enum class ActionType {
        CLICK,
        SELECTED,
        TEXT_CHANGED,
    }
}
