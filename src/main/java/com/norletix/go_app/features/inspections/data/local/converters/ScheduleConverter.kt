/*
 * Lets Room store an InspectionForm.Schedule as one JSON text column: fromSchedule writes it with
 * the shared gson() instance and toSchedule parses it back, with null passing through both ways.
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class ScheduleConverter {

    @TypeConverter
    fun fromSchedule(schedule: InspectionForm.Schedule?): String? {
        return schedule?.let { gson().toJson(it) }
    }

    @TypeConverter
    fun toSchedule(scheduleString: String?): InspectionForm.Schedule? {
        if (scheduleString == null) return null
        // The anonymous TypeToken gives Gson the full Schedule type to build; malformed JSON makes
        // fromJson throw.
        val objectType = object : TypeToken<InspectionForm.Schedule>() {}.type
        return gson().fromJson(scheduleString, objectType)
    }
}
