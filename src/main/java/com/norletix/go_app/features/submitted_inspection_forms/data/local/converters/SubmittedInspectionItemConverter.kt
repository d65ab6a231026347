/*
 * Converts a list of SubmittedInspectionItem to a JSON array string for a Room text column and
 * back, using gson(). Nulls pass straight through.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class SubmittedInspectionItemConverter {

    @TypeConverter
    fun fromSubmittedInspectionItemsList(submittedInspectionItems: List<SubmittedInspectionItem>?): String? =
        submittedInspectionItems?.let { gson().toJson(it) }

    @TypeConverter
    fun toSubmittedInspectionItemsList(submittedInspectionItemsString: String?): ArrayList<SubmittedInspectionItem>? =
        submittedInspectionItemsString?.let {
            // Gson builds an ArrayList for this List token, which is what lets the result be
            // returned as the declared ArrayList type.
            val type = object : TypeToken<List<SubmittedInspectionItem>>() {}.type
            gson().fromJson(it, type)
        }
}
