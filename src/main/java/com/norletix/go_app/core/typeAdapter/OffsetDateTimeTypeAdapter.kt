package com.norletix.go_app.core.typeAdapter

import org.threeten.bp.OffsetDateTime as j
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Stores the value as its toString() text (null as a JSON null) and reads it back through j.parse; a parse failure
 * propagates to the caller.
 */
class OffsetDateTimeTypeAdapter : TypeAdapter<j>() {
    override fun write(out: JsonWriter, value: j?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): j? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return j.parse(reader.nextString())
    }
}
