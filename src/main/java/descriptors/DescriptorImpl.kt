package descriptors

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** A class's serial descriptor together with the descriptors of its type parameters. */
@OptIn(SealedSerializationApi::class)
class DescriptorImpl(
    private val base: SerialDescriptor,
    val typeParameters: Array<SerialDescriptor>,
) : SerialDescriptor by base
