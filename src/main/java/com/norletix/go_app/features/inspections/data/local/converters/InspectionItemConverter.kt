/*
 * Converts a single InspectionItem to and from JSON text for one Room column using gson(). Null
 * stays null in both directions.
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class InspectionItemConverter {

    @TypeConverter
    fun fromInspectionItem(inspectionItem: InspectionItem?): String? {
        inspectionItem?.let {
            return gson().toJson(it)
        }
        return null
    }

    @TypeConverter
    fun toInspectionItem(inspectionItemString: String?): InspectionItem? {
        inspectionItemString?.let {
            val typeToken = object : TypeToken<InspectionItem>() {}.type
            // Gson throws on malformed JSON, so a corrupt column fails the read instead of
            // yielding null.
            return gson().fromJson<InspectionItem>(it, typeToken)
        }
        return null
    }
}
