/*
 * Room type converter that stores a MutableList of SubmittedInspectionItem as a Gson JSON array
 * string and reads it back. Null maps to null in both directions.
 */
package com.norletix.go_app.models.submitted_inspection_item

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SubmittedInspectionItemAttributesConverter {
    @TypeConverter
    fun fromSubmittedInspectionItemsAttributesList(submittedInspectionItemsAttributes: MutableList<SubmittedInspectionItem>?): String? {
        if (submittedInspectionItemsAttributes != null) {
            gson().toJson(submittedInspectionItemsAttributes)?.let {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun toSubmittedInspectionItemsAttributesList(submittedInspectionItemsAttributesString: String?): MutableList<SubmittedInspectionItem>? {
        if (submittedInspectionItemsAttributesString != null) {
            // The token names List, for which Gson builds an ArrayList, so the result fits both
            // the ArrayList type argument and the MutableList return type.
            val listType: Type =
                object : TypeToken<List<SubmittedInspectionItem>>() {}.type
            gson().fromJson<ArrayList<SubmittedInspectionItem>?>(
                submittedInspectionItemsAttributesString,
                listType
            )?.let {
                return it
            }
        }
        return null
    }
}
