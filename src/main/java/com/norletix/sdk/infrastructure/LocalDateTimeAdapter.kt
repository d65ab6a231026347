/*
 * A Gson adapter that stores LocalDateTime as a string, by default in ISO_LOCAL_DATE_TIME form:
 * the date, a T, then the time, with seconds and fractions optional on input. JSON null maps to
 * null both ways.
 */
package com.norletix.sdk.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class LocalDateTimeAdapter(
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME,
) : TypeAdapter<LocalDateTime?>() {
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader?): LocalDateTime? {
        if (jsonReader == null) return null
        return if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            null
        } else {
            // A string that carries an offset or zone suffix fails the default formatter and
            // throws DateTimeParseException.
            LocalDateTime.parse(jsonReader.nextString(), formatter)
        }
    }

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter?, localDateTime: LocalDateTime?) {
        if (localDateTime == null) {
            jsonWriter?.nullValue()
        } else {
            // Writes with the formatter used for reading, so its own output parses back.
            jsonWriter?.value(formatter.format(localDateTime))
        }
    }
}
