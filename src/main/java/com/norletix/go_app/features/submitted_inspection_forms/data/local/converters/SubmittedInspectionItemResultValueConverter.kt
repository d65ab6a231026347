/*
 * Stores a SubmittedInspectionItemResult.Value in one text column without a type tag. A
 * StringValue is written as its raw text and a TireReadingValue as JSON. On read, isJsonValid
 * tells the two apart by the shape of the text, so the column contents alone decide which subtype
 * comes back.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult
import com.norletix.go_app.serialization.AppGson
import com.norletix.go_app.serialization.gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

class SubmittedInspectionItemResultValueConverter {

    /**
     * Returns true only when the text parses to a JSON object, which Gson yields as a Map. Arrays,
     * numbers and plain strings give false, and malformed text is caught as JsonSyntaxException
     * and also gives false.
     */
    private fun isJsonValid(jsonInString: String): Boolean {
        return try {
            gson().fromJson(jsonInString, Any::class.java) is Map<*, *>
        } catch (ex: JsonSyntaxException) {
            false
        }
    }

    /**
     * The when has no else branch, so any new Value subtype must be handled here before the code
     * compiles.
     */
    @TypeConverter
    fun fromTireReadingInspectionResult(value: SubmittedInspectionItemResult.Value?): String? =
        value?.let { submittedValue ->
            when(submittedValue) {
                is SubmittedInspectionItemResult.Value.StringValue ->
                    submittedValue.data
                is SubmittedInspectionItemResult.Value.TireReadingValue ->
                    gson().toJson(submittedValue.data)
            }
        }


    /**
     * Text that parses as a JSON object is read back as a tire reading. Anything else becomes a
     * StringValue.
     */
    @TypeConverter
    fun toTireReadingInspectionResult(result: String?): SubmittedInspectionItemResult.Value? =
        result?.let { resultString ->
            if (isJsonValid(resultString)) {
                val type = object : TypeToken<TireReadingInspectionResult>() {}.type
                SubmittedInspectionItemResult.Value.TireReadingValue(
                    AppGson.buildForNorletix().fromJson<TireReadingInspectionResult>(resultString, type)!!
                )
            } else {
                SubmittedInspectionItemResult.Value.StringValue(resultString)
            }
        }

}
