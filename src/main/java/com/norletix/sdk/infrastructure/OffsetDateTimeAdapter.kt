/*
 * A Gson adapter that stores OffsetDateTime as a string, by default in ISO_OFFSET_DATE_TIME form,
 * which must end in an offset such as Z or +02:00. JSON null maps to null both ways, and a null
 * reader yields null.
 */
package com.norletix.sdk.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class OffsetDateTimeAdapter(
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME,
) : TypeAdapter<OffsetDateTime?>() {
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader?): OffsetDateTime? {
        if (jsonReader == null) return null
        return if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            null
        } else {
            // A string without an offset fails the default formatter and throws
            // DateTimeParseException.
            OffsetDateTime.parse(jsonReader.nextString(), formatter)
        }
    }

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter?, offsetDateTime: OffsetDateTime?) {
        if (offsetDateTime == null) {
            jsonWriter?.nullValue()
        } else {
            // Keeps the value's own offset; nothing is converted to UTC before formatting.
            jsonWriter?.value(formatter.format(offsetDateTime))
        }
    }
}
