package eventmapping

/** The UI action of a codeless event mapping (Facebook SDK), under the name the settings parser uses. */
typealias MappingEventType = com.facebook.appevents.codeless.internal.EventBinding.ActionType
