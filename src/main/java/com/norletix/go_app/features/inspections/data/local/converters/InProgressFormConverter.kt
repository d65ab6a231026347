/*
 * Lets Room keep an InProgressForm in one text column by writing it as JSON with the Gson from
 * gson() and reading it back. Null passes through both ways, which is what fetchInProgressForms in
 * InspectionFormDao filters on.
 */
package com.norletix.go_app.features.inspections.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.in_progress_form.InProgressForm
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class InProgressFormConverter {

    @TypeConverter
    fun fromInProgressForm(inProgressForm: InProgressForm?): String? {
        inProgressForm?.let {
            return gson().toJson(it)
        }
        return null
    }

    @TypeConverter
    fun toInProgressForm(inProgressFormString: String?): InProgressForm? {
        inProgressFormString?.let {
            val typeToken = object : TypeToken<InProgressForm>() {}.type
            // Malformed JSON makes Gson throw rather than return null.
            return gson().fromJson<InProgressForm>(it, typeToken)
        }
        return null
    }
}
