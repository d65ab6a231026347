/*
 * Lets Room store a SubmittedInspectionForm in one text column by serializing it to JSON with
 * gson() and parsing that JSON back on read. The two methods are inverses, and null stays null in
 * both directions without reaching Gson.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class SubmittedInspectionFormConverter {

    @TypeConverter
    fun fromLastSubmission(submittedInspectionForm: SubmittedInspectionForm?): String? =
        submittedInspectionForm?.let { gson().toJson(it) }

    @TypeConverter
    fun toLastSubmission(submittedInspectionFormString: String?): SubmittedInspectionForm? =
        submittedInspectionFormString?.let {
            // An anonymous TypeToken subclass hands Gson the target type. Malformed text makes
            // fromJson throw rather than return null.
            val type = object : TypeToken<SubmittedInspectionForm>() {}.type
            gson().fromJson(it, type)
        }
}
