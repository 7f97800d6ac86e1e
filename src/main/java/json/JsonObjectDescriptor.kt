/*
 * Describes the JSON object type to kotlinx.serialization under the fixed serial name
 * kotlinx.serialization.json.JsonObject. Element descriptors and name-to-index lookups are
 * delegated to a descriptor taken once, at init, from the serializer that Qc.l_2.h returns for
 * JsonElementSerializer. JsonObjectSerializer exposes this object as its descriptor, so encoders
 * and decoders see these answers.
 */
package json

import Dc.E_2
import Dc.k0_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
internal object JsonObjectDescriptor : SerialDescriptor {

    val elementDescriptors: E_2

    init {
        k0_2.a
        elementDescriptors = Qc.l_2.h(JsonElementSerializer).d
    }

    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    override val kind: SerialKind get() = Bc.m_2.d
    override val elementsCount: Int get() = 2
    override val annotations: List<Annotation> = emptyList()
    override val isInline: Boolean = false
    override val isNullable: Boolean = false
    /**
     * Returns an empty list whatever the delegate answers for the index.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> {
        elementDescriptors.getElementAnnotations(index)
        return emptyList()
    }
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors.getElementDescriptor(index)
    /**
     * Names are the index as text, so element 1 is named "1". The reverse lookup by name goes to
     * the delegate instead.
     */
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementIndex(name: String): Int = elementDescriptors.getElementIndex(name)
    /**
     * Always false; the delegate's answer is not used.
     */
    override fun isElementOptional(index: Int): Boolean {
        elementDescriptors.isElementOptional(index)
        return false
    }
}
