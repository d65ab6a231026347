/*
 * Lets Room store a SubmittedInspectionForm in one text column by turning it into Gson JSON and
 * back again. A null form maps to a null string, and a null string maps to a null form.
 */
package com.norletix.go_app.models.submitted_inspection_form

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SubmittedInspectionFormConverter {
    @TypeConverter
    fun fromLastSubmission(submittedInspectionForm: SubmittedInspectionForm?): String? {
        if (submittedInspectionForm != null) {
            gson().toJson(submittedInspectionForm)?.let {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun toLastSubmission(submittedInspectionFormString: String?): SubmittedInspectionForm? {
        if (submittedInspectionFormString != null) {
            // The TypeToken hands Gson the full target type; for the JSON literal null, fromJson
            // returns null, which falls through to the final return null.
            val listType: Type =
                object : TypeToken<SubmittedInspectionForm?>() {}.type
            gson().fromJson<SubmittedInspectionForm?>(submittedInspectionFormString, listType)
                ?.let {
                    return it
                }
        }
        return null
    }
}
