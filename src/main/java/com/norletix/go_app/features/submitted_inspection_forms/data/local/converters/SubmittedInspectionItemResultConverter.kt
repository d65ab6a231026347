/*
 * Room type converter that stores one SubmittedInspectionItemResult as JSON text through gson()
 * and rebuilds it on read. A null value or column skips Gson and stays null.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class SubmittedInspectionItemResultConverter {

    @TypeConverter
    fun fromResult(result: SubmittedInspectionItemResult?): String? =
        result?.let { gson().toJson(it) }

    @TypeConverter
    fun toResult(resultString: String?): SubmittedInspectionItemResult? =
        resultString?.let {
            // Malformed text makes fromJson throw, so a bad row surfaces as an exception on read.
            val type = object : TypeToken<SubmittedInspectionItemResult>() {}.type
            gson().fromJson(it, type)
        }

}
