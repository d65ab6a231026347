/*
 * Serializes an IssueResolutionAndCompliance to JSON text for one Room column with gson() and
 * parses it back. Null maps to null both ways.
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class IssueResolutionAndComplianceConverter {

    @TypeConverter
    fun fromIssueResolutionAndCompliance(data: IssueResolutionAndCompliance?): String? {
        data?.let {
            return gson().toJson(it)
        }
        return null
    }

    @TypeConverter
    fun toIssueResolutionAndCompliance(data: String?): IssueResolutionAndCompliance? {
        data?.let {
            val typeToken = object : TypeToken<IssueResolutionAndCompliance>() {}.type
            // The nullable type argument only affects Kotlin's view of the result. Gson parses the
            // same way and throws on malformed JSON.
            return gson().fromJson<IssueResolutionAndCompliance?>(it, typeToken)
        }
        return null
    }
}
