package serial

/** A kotlinx.serialization serializer of any type. */
typealias Serializer = kotlinx.serialization.KSerializer<*>
