/*
 * Converts a SubmittedInspectionItemResult to and from a Gson JSON string so Room can keep it in
 * one column. Null in either direction gives null.
 */
package com.norletix.go_app.models.submitted_inspection_item_result

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SubmittedInspectionItemResultConverter {
    @TypeConverter
    fun fromResult(result: SubmittedInspectionItemResult?): String? {
        if (result != null) {
            gson().toJson(result)?.let {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun toResult(resultString: String?): SubmittedInspectionItemResult? {
        if (resultString != null) {
            // The TypeToken carries the nullable result type; fromJson returns null for the JSON
            // literal null.
            val listType: Type =
                object : TypeToken<SubmittedInspectionItemResult?>() {}.type
            gson().fromJson<SubmittedInspectionItemResult?>(resultString, listType)?.let {
                return it
            }
        }
        return null
    }
}
