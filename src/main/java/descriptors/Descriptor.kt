package descriptors

/** kotlinx.serialization's SerialDescriptor under the name callers use. */
typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
