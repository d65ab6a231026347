/*
 * Does the same Gson JSON round trip as the attributes converter, but is declared for
 * ArrayList<SubmittedInspectionItem>. Room picks a converter by the declared field type, so the
 * two cannot stand in for each other.
 */
package com.norletix.go_app.models.submitted_inspection_item

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SubmittedInspectionItemConverter {
    @TypeConverter
    fun fromSubmittedInspectionItemsList(submittedInspectionItems: ArrayList<SubmittedInspectionItem>?): String? {
        if (submittedInspectionItems != null) {
            gson().toJson(submittedInspectionItems)?.let {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun toSubmittedInspectionItemsList(submittedInspectionItemsString: String?): ArrayList<SubmittedInspectionItem>? {
        if (submittedInspectionItemsString != null) {
            // Parsing the string null yields null, which falls through to the final return null.
            val listType: Type =
                object : TypeToken<List<SubmittedInspectionItem>>() {}.type
            gson().fromJson<ArrayList<SubmittedInspectionItem>?>(
                submittedInspectionItemsString,
                listType
            )?.let {
                return it
            }
        }
        return null
    }
}
