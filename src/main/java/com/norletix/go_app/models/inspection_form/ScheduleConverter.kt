/*
 * Lets Room keep an InspectionForm.Schedule as JSON text in one column via the shared gson()
 * instance and parse it back on read; null stays null both ways.
 */
package com.norletix.go_app.models.inspection_form

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ScheduleConverter {
    @TypeConverter
    fun fromSchedule(schedule: InspectionForm.Schedule?): String? =
        schedule?.let { gson().toJson(it) } ?: null

    @TypeConverter
    fun toSchedule(scheduleString: String?): InspectionForm.Schedule? =
        scheduleString?.let {
            val type: Type = object : TypeToken<InspectionForm.Schedule>() {}.getType()
            gson().fromJson<InspectionForm.Schedule>(it, type)
        } ?: null
}
