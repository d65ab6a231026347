/*
 * Lets Room store a whole InspectionForm as JSON text in one column through the shared gson()
 * instance.
 */
package com.norletix.go_app.models.inspection_form

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InspectionFormConverter {
    @TypeConverter
    fun fromInspectionForm(inspectionForm: InspectionForm?): String? =
        inspectionForm?.let { gson().toJson(it) } ?: null

    /**
     * toSchedule parses the column back into an InspectionForm; a null column yields null without
     * calling Gson.
     */
    @TypeConverter
    fun toSchedule(inspectionFormString: String?): InspectionForm? =
        inspectionFormString?.let {
            val type: Type = object : TypeToken<InspectionForm>() {}.getType()
            gson().fromJson<InspectionForm>(it, type)
        } ?: null
}
