package ixvelio.app.remove.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads and writes a [MagicMirrorActionType] as its raw value; an unknown or null value reads as null. */
class MagicMirrorActionTypeAdapter : TypeAdapter<MagicMirrorActionType?>() {

    override fun write(out: JsonWriter, value: MagicMirrorActionType?) {
        if (value == null) out.nullValue() else out.value(value.rawValue)
    }

    override fun read(reader: JsonReader): MagicMirrorActionType? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val raw = reader.nextString()
        return MagicMirrorActionType.values().firstOrNull { it.rawValue == raw }
    }
}
