// Stands in for Firebase In-App Messaging's CommonTypesProto; not served by any registry.
package com.google.firebase.inappmessaging

/** Types shared by In-App Messaging messages. */
class CommonTypesProto private constructor() {
    /** What shows a campaign: an analytics event. */
    class TriggeringCondition(val event: Event)

    /** An analytics event, by name. */
    class Event(val name: String)
}
