package eventmapping

/** A parameter of a codeless event (Facebook SDK), under the name the settings parser uses. */
typealias JsonParameter = com.facebook.appevents.codeless.internal.ParameterComponent
