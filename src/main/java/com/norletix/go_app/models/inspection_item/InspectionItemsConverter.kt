/*
 * Lets Room store a list of InspectionItem values as one JSON array column via the shared gson()
 * instance; null stays null.
 */
package com.norletix.go_app.models.inspection_item

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InspectionItemsConverter {
    @TypeConverter
    fun fromInspectionItemsList(inspectionItems: List<InspectionItem>?): String? =
        inspectionItems?.let { gson().toJson(it) } ?: null

    @TypeConverter
    fun toInspectionItemsList(inspectionItemsString: String?): List<InspectionItem>? =
        inspectionItemsString?.let {
            // The TypeToken keeps the element type so Gson returns InspectionItem objects.
            val type: Type = object : TypeToken<List<InspectionItem>>() {}.getType()
            gson().fromJson<List<InspectionItem>>(it, type)
        } ?: null
}
