package eventmapping

/** A codeless event mapping (Facebook SDK), under the name the settings parser uses. */
typealias EventMapping = com.facebook.appevents.codeless.internal.EventBinding
