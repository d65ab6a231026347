/*
 * Gson adapter that writes a RemoteId as its bare number and a LocalId as JSON null, and reads any
 * primitive back as a RemoteId.
 */
package com.norletix.go_app.core.domain.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.UUID

class IdDtoSerializer : JsonSerializer<Id>, JsonDeserializer<Id> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Id {
        return if (json is JsonPrimitive) {
            Id.RemoteId(json.asInt)
        } else {
            // Any non-primitive element yields a new random LocalId. A LocalId written out as null
            // and read back therefore gets a different id.
            Id.LocalId(UUID.randomUUID().toString())
        }
    }

    override fun serialize(
        src: Id?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        // A null src matches neither branch, so it reaches else and throws IllegalStateException.
        return when (src) {
            is Id.RemoteId -> JsonPrimitive(src.id)
            is Id.LocalId -> JsonNull.INSTANCE
            else -> throw IllegalStateException("Invalid Id")
        }
    }
}
