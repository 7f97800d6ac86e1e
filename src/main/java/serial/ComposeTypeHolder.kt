package serial

/** A kotlinx.serialization serializer, under the name the nullable wrapper takes. */
typealias ComposeTypeHolder = kotlinx.serialization.KSerializer<*>
