package eventmapping

/** How a codeless event mapping was made (Facebook SDK), under the name the settings parser uses. */
typealias MappingMethod = com.facebook.appevents.codeless.internal.EventBinding.MappingMethod
