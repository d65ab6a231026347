/*
 * Room type converter for a list of SubmittedInspectionItem. On write the list becomes one JSON
 * array string through gson(), and on read that string is parsed back into a list. Null maps to
 * null both ways.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class SubmittedInspectionItemAttributesConverter {

    @TypeConverter
    fun fromSubmittedInspectionItemsAttributesList(submittedInspectionItemsAttributes: List<SubmittedInspectionItem>?): String? =
        submittedInspectionItemsAttributes?.let { gson().toJson(it) }

    @TypeConverter
    fun toSubmittedInspectionItemsAttributesList(submittedInspectionItemsAttributesString: String?): List<SubmittedInspectionItem>? =
        submittedInspectionItemsAttributesString?.let {
            // The anonymous TypeToken subclass keeps the element type, which erasure would drop
            // from a plain List class. Because of it, Gson builds SubmittedInspectionItem objects
            // rather than maps.
            val type = object : TypeToken<List<SubmittedInspectionItem>>() {}.type
            // The explicit ArrayList type argument only fixes the result type. Gson creates an
            // ArrayList for a List token, so the cast holds.
            gson().fromJson<ArrayList<SubmittedInspectionItem>>(it, type)
        }
}
