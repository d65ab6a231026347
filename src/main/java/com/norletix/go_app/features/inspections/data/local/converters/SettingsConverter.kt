/*
 * Room type converter that keeps InspectionForm.Settings as JSON text through the shared gson()
 * instance and reads it back; a null Settings becomes a null column and a null column becomes
 * null.
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class SettingsConverter {

    // Convert IssueResolutionAndCompliance to JSON
    @TypeConverter
    fun fromIssueResolutionAndCompliance(data: InspectionForm.Settings?): String? {
        return data?.let { gson().toJson(it) }
    }

    // Convert JSON back to IssueResolutionAndCompliance
    @TypeConverter
    fun toIssueResolutionAndCompliance(data: String?): InspectionForm.Settings? {
        // Returning early keeps a null column from ever reaching Gson.
        if (data == null) return null
        // The TypeToken tells Gson to build a Settings object from the text.
        val objectType = object : TypeToken<InspectionForm.Settings>() {}.type
        return gson().fromJson(data, objectType)
    }
}
