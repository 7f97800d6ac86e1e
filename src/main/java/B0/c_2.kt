/*
 * Wraps buildSerialDescriptor as a static call taking an array and a one-argument function.
 */
package B0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** kotlinx.serialization's descriptor builders under their shrunk names: [l] is buildSerialDescriptor. */
object c_2 {
    /**
     * The builder's result is discarded; only its calls on the passed builder shape the
     * descriptor. The array is spread into the type-parameter varargs.
     */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun l(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Any?,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}
