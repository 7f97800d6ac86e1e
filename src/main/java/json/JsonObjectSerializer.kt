/*
 * Converts JsonObject values by handing them to the same serializer that JsonObjectDescriptor
 * draws its elements from. deserialize casts that serializer's result to a String-to-JsonElement
 * map and wraps it in a JsonObject. serialize passes the JsonObject to it unchanged. The
 * descriptor is the shared JsonObjectDescriptor.
 */
package json

import Dc.k0_2
import android.support.v4.media.session.a_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JsonObjectSerializer : KSerializer<JsonObject> {

    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        a_2.q(decoder)
        k0_2.a
        @Suppress("UNCHECKED_CAST")
        val map = Qc.l_2.h(JsonElementSerializer).deserialize(decoder) as Map<String, JsonElement>
        return JsonObject(map)
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        a_2.r(encoder)
        k0_2.a
        Qc.l_2.h(JsonElementSerializer).serialize(encoder, value)
    }
}
