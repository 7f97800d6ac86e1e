package eventmapping

/** One step of a codeless event's view path (Facebook SDK), under the name the settings parser uses. */
typealias JsonPath = com.facebook.appevents.codeless.internal.PathComponent
