/*
 * Stores a list of InspectionDropdownOption in one text column as a JSON array via gson(), and
 * parses it back. A null list and a null column map to each other.
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.inspection_dropdown_option.InspectionDropdownOption
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class InspectionDropdownOptionsConverter {

    @TypeConverter
    fun fromDropdownOptions(dropdownOptions: List<InspectionDropdownOption>?): String? {
        dropdownOptions?.let {
            return gson().toJson(it)
        }
        return null
    }

    @TypeConverter
    fun toDropdownOptions(dropdownOptionsString: String?): List<InspectionDropdownOption>? {
        dropdownOptionsString?.let {
            // The TypeToken carries the element type that List erasure would drop. Without it Gson
            // would build maps instead of InspectionDropdownOption objects.
            val typeToken = object : TypeToken<List<InspectionDropdownOption>>() {}.type
            return gson().fromJson<List<InspectionDropdownOption>>(it, typeToken)
        }
        return null
    }
}
