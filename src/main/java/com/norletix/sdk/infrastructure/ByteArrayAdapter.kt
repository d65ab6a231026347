/*
 * A Gson adapter that stores a ByteArray in JSON as its UTF-8 text rather than base64, and maps
 * JSON null to a null array in both directions. Example: the string hi reads back as the bytes 104
 * and 105.
 */
package com.norletix.sdk.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

internal class ByteArrayAdapter : TypeAdapter<ByteArray?>() {
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader?): ByteArray? {
        if (jsonReader == null) return null

        // The null token must be consumed with nextNull, or the reader stays positioned on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return null
        }
        return jsonReader.nextString().toByteArray(Charsets.UTF_8)
    }

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter?, byteArray: ByteArray?) {
        if (byteArray == null) {
            jsonWriter?.nullValue()
        } else {
            jsonWriter?.value(byteArray.toString(Charsets.UTF_8))
        }
    }
}
