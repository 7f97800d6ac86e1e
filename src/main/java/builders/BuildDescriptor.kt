package builders

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** kotlinx.serialization's buildSerialDescriptor. */
@OptIn(InternalSerializationApi::class)
fun buildDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: (ClassSerialDescriptorBuilder) -> Unit,
): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
