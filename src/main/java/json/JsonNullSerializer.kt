/*
 * Reads and writes the JSON null value for kotlinx.serialization. serialize emits an encoder null.
 * deserialize returns the JsonNull singleton, but throws if the decoder reports that a non-null
 * value comes next. The descriptor carries the fixed serial name and an empty element list.
 */
package json

import android.support.v4.media.session.a_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object JsonNullSerializer : KSerializer<JsonNull> {
    override val descriptor: SerialDescriptor =
        B0.c_2.l("kotlinx.serialization.json.JsonNull", Bc.l_2.c, arrayOf<SerialDescriptor>(), Bc.k.d)

    override fun deserialize(decoder: Decoder): JsonNull {
        a_2.q(decoder)
        // only an explicit null literal is accepted
        if (decoder.decodeNotNullMark()) {
            throw Fc.i_2("Expected 'null' literal", 0)
        }
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        a_2.r(encoder)
        encoder.encodeNull()
    }
}
