/*
 * Converts a submitted item result value to and from JSON for Gson. String values map to a JSON
 * primitive and tire readings map to a JSON object, so on read the variant is chosen only by the
 * shape of the element. Tire readings in both directions go through the shared gson() instance,
 * and the supplied context is not used.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.remote.serializers

import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult
import com.norletix.go_app.serialization.gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Primitive values are (de)serialized as String, JSON objects as TireReadingInspectionResult.
 */
class SubmittedInspectionItemResultValueSerializer : JsonSerializer<SubmittedInspectionItemResult.Value>,
    JsonDeserializer<SubmittedInspectionItemResult.Value> {

    override fun serialize(
        src: SubmittedInspectionItemResult.Value,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Any other Value subtype is written as JSON null, which deserialize below does not
        // accept.
        return if (src is SubmittedInspectionItemResult.Value.StringValue) {
            JsonPrimitive(src.data)
        } else if (src is SubmittedInspectionItemResult.Value.TireReadingValue) {
            val value: TireReadingInspectionResult = src.data

            gson().toJsonTree(value)
        } else {
            JsonNull.INSTANCE
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): SubmittedInspectionItemResult.Value {
        // Any primitive, including a number or boolean, is read back as a StringValue holding its
        // text, so 42 becomes "42".
        return if (json?.isJsonPrimitive == true) {
            SubmittedInspectionItemResult.Value.StringValue(json.asString)
        } else if (json?.isJsonObject == true) {
            val type = object : TypeToken<TireReadingInspectionResult>() {}.type
            val value: TireReadingInspectionResult = gson().fromJson(json, type)

            SubmittedInspectionItemResult.Value.TireReadingValue(value)
        } else {
            // Reaching here with a null element, JSON null or an array throws
            // IllegalStateException.
            error("Could not deserialize")
        }
    }
}
