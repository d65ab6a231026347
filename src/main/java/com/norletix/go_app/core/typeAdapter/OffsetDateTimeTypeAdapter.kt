package com.norletix.go_app.core.typeAdapter

import org.threeten.bp.OffsetDateTime
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Stores the value as its toString() text (null as a JSON null) and reads it back through OffsetDateTime.parse; a parse failure
 * propagates to the caller.
 */
class OffsetDateTimeTypeAdapter : TypeAdapter<OffsetDateTime>() {
    override fun write(out: JsonWriter, value: OffsetDateTime?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): OffsetDateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return OffsetDateTime.parse(reader.nextString())
    }
}
