/*
 * Lets Room keep a single InspectionItem as JSON text in one column through the shared gson()
 * instance and rebuild it on read.
 */
package com.norletix.go_app.models.inspection_item

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InspectionItemConverter {
    @TypeConverter
    fun fromInspectionItem(inspectionItem: InspectionItem?): String? =
        inspectionItem?.let { gson().toJson(it) } ?: null

    /**
     * A null column returns null without calling Gson.
     */
    @TypeConverter
    fun toInspectionItem(inspectionItemString: String?): InspectionItem? =
        inspectionItemString?.let {
            val type: Type = object : TypeToken<InspectionItem>() {}.getType()
            gson().fromJson<InspectionItem>(it, type)
        } ?: null
}
