/*
 * Converts a list of InspectionItem to a JSON array string for one Room column and back, using
 * gson(). A null list and a null column map to each other, while an empty list is stored as "[]".
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class InspectionItemsConverter {

    @TypeConverter
    fun fromInspectionItemsList(inspectionItems: List<InspectionItem>?): String? {
        inspectionItems?.let {
            return gson().toJson(it)
        }
        return null
    }

    @TypeConverter
    fun toInspectionItemsList(inspectionItemsString: String?): List<InspectionItem>? {
        inspectionItemsString?.let {
            // The TypeToken keeps the element type through erasure, so entries come back as
            // InspectionItem objects.
            val typeToken = object : TypeToken<List<InspectionItem>>() {}.type
            return gson().fromJson<List<InspectionItem>>(it, typeToken)
        }
        return null
    }
}
