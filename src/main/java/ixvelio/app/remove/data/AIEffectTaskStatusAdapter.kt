/*
 * Gson adapter that reads a status by matching the JSON string against each entry's rawValue, and
 * writes rawValue back out.
 */
package ixvelio.app.remove.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class AIEffectTaskStatusAdapter : TypeAdapter<AIEffectTaskStatus>() {

    override fun read(reader: JsonReader): AIEffectTaskStatus {
        val value = reader.nextString()
            .takeIf { it.isNotEmpty() } ?: ""
        // A string that matches no entry becomes PROCESSING instead of failing the parse.
        return AIEffectTaskStatus.entries.firstOrNull { status ->
            status.rawValue == value
        } ?: AIEffectTaskStatus.PROCESSING
    }

    override fun write(out: JsonWriter, status: AIEffectTaskStatus?) {
        // A null status is written as a JSON null.
        out.value(status?.rawValue)
    }
}
