package serialimpl

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

/** A serializer of maps. */
typealias FaceCrop = KSerializer<Map<Any?, Any?>>

/** The serializer of maps whose keys use [keySerializer] and values [valueSerializer]; kind 1 is a LinkedHashMap. */
@Suppress("UNCHECKED_CAST")
fun FaceCrop(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>?, kind: Int): FaceCrop {
    require(kind == 1) { "Unknown map serializer kind $kind" }
    requireNotNull(valueSerializer) { "A map serializer needs a value serializer" }
    return MapSerializer(keySerializer as KSerializer<Any?>, valueSerializer as KSerializer<Any?>)
}
