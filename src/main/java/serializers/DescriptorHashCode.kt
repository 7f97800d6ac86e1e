package serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/**
 * A descriptor's hash code as kotlinx.serialization computes it: from its serial name, its type
 * parameters and the names and kinds of its elements.
 */
fun descriptorHashCode(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
    var result = descriptor.serialName.hashCode()
    result = 31 * result + typeParameters.contentHashCode()
    val elements = descriptor.elementDescriptors
    val namesHash = elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
    val kindsHash = elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
    result = 31 * result + namesHash
    result = 31 * result + kindsHash
    return result
}
