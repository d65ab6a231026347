/*
 * A Gson adapter that stores LocalDate as a string in the injected formatter's layout, by default
 * ISO_LOCAL_DATE with a hyphenated year, month and day. JSON null maps to null in both directions,
 * and a null reader yields null.
 */
package com.norletix.sdk.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class LocalDateAdapter(
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE,
) : TypeAdapter<LocalDate?>() {
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader?): LocalDate? {
        if (jsonReader == null) return null
        return if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            null
        } else {
            // Text the formatter rejects makes LocalDate.parse throw DateTimeParseException, which
            // is unchecked and leaves read as it is.
            LocalDate.parse(jsonReader.nextString(), formatter)
        }
    }

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter?, localDate: LocalDate?) {
        if (localDate == null) {
            jsonWriter?.nullValue()
        } else {
            // Uses the same formatter as read, so the two directions stay in step.
            jsonWriter?.value(formatter.format(localDate))
        }
    }
}
