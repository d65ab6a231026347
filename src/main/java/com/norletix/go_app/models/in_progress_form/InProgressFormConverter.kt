/*
 * Lets Room keep an InProgressForm in a single text column, writing it as JSON through the shared
 * gson() instance and reading it back.
 */
package com.norletix.go_app.models.in_progress_form

import androidx.room.TypeConverter
import com.norletix.go_app.repositories.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InProgressFormConverter {
    @TypeConverter
    fun fromInProgressForm(inProgressForm: InProgressForm?): String? =
        inProgressForm?.let { gson().toJson(it) } ?: null

    /**
     * A null column reads back as null without calling Gson.
     */
    @TypeConverter
    fun toInProgressForm(inProgressFormString: String?): InProgressForm? =
        inProgressFormString?.let {
            val type: Type = object : TypeToken<InProgressForm>() {}.getType()
            gson().fromJson<InProgressForm>(it, type)
        } ?: null
}
