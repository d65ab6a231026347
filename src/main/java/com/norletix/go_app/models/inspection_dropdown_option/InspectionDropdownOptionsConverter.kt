/*
 * Lets Room keep a list of InspectionDropdownOption values in one text column as JSON via the
 * shared gson() instance; null stays null.
 */
package com.norletix.go_app.models.inspection_dropdown_option

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InspectionDropdownOptionsConverter {
    @TypeConverter
    fun fromDropdownOptions(dropdownOptions: List<InspectionDropdownOption>?): String? =
        dropdownOptions?.let { gson().toJson(it) } ?: null

    @TypeConverter
    fun toDropdownOptions(dropdownOptionsString: String?): List<InspectionDropdownOption>? =
        dropdownOptionsString?.let {
            // The TypeToken subclass keeps the element type despite erasure, so Gson builds
            // options, not maps.
            val type: Type = object : TypeToken<List<InspectionDropdownOption>>() {}.getType()
            gson().fromJson<List<InspectionDropdownOption>>(it, type)
        } ?: null
}
