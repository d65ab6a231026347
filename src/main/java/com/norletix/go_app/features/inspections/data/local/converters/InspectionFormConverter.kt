/*
 * Stores a whole InspectionForm as JSON text in one Room column via gson() and reads it back. Null
 * maps to null in both directions.
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class InspectionFormConverter {

    @TypeConverter
    fun fromInspectionForm(inspectionForm: InspectionForm?): String? {
        inspectionForm?.let {
            return gson().toJson(it)
        }
        return null
    }

    /**
     * This is the reading half. Room picks converters by parameter and return types, not by method
     * name.
     */
    @TypeConverter
    fun toSchedule(inspectionFormString: String?): InspectionForm? {
        inspectionFormString?.let {
            val typeToken = object : TypeToken<InspectionForm>() {}.type
            return gson().fromJson<InspectionForm>(it, typeToken)
        }
        return null
    }
}
