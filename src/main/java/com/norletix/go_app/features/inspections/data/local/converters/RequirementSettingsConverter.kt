/*
 * Stores a RequirementSettings as JSON text in one Room column via gson() and restores it. Null
 * passes through in both directions.
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.inspection_item.RequirementSettings
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class RequirementSettingsConverter {

    /**
     * Room matches converters by their parameter and return types, so these method names play no
     * part in which column they serve.
     */
    @TypeConverter
    fun fromInspectionForm(requirementSettings: RequirementSettings?): String? {
        requirementSettings?.let {
            return gson().toJson(it)
        }
        return null
    }

    @TypeConverter
    fun toSchedule(requirementSettingsString: String?): RequirementSettings? {
        requirementSettingsString?.let {
            val typeToken = object : TypeToken<RequirementSettings>() {}.type
            return gson().fromJson<RequirementSettings>(it, typeToken)
        }
        return null
    }
}
