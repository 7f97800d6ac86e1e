/*
 * Writes nothing of the value and, on decoding, opens the OBJECT structure, reads past it and
 * hands back the stored singleton.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.InternalSerializationApi

/**
 * The serializer of a Kotlin object (kotlinx.serialization's ObjectSerializer): the object is
 * written as an empty structure and read back as the same [objectInstance].
 */
@OptIn(InternalSerializationApi::class)
class ObjectSerializer(
    private val serialName: String,
    private val objectInstance: Any,
    val annotations: List<Annotation> = emptyList(),
) : KSerializer<Any> {
    /**
     * With PUBLICATION, concurrent first reads may each build a descriptor, but every caller gets
     * the first one stored.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(serialName, StructureKind.OBJECT) {
            // The qualified label is needed because a bare annotations here would name the
            // builder's own property, not the constructor list.
            annotations = this@ObjectSerializer.annotations
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any {
        val composite = decoder.beginStructure(descriptor)
        // The returned index is ignored: the descriptor has no elements, so this only moves the
        // decoder to the structure's end.
        composite.decodeElementIndex(descriptor)
        composite.endStructure(descriptor)
        // The same instance is returned on every decode, so object identity holds after a round
        // trip.
        return objectInstance
    }
}
