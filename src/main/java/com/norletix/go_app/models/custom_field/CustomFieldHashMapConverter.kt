/*
 * Room converter that stores a string-keyed custom field map as one Gson JSON string and reads it
 * back; null stays null.
 */
package com.norletix.go_app.models.custom_field

import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class CustomFieldHashMapConverter {

    @TypeConverter
    fun fromCustomFieldsHashMap(customFields: HashMap<String, Any?>?): String? =
        customFields?.let { gson().toJson(it) }

    @TypeConverter
    fun toCustomFieldsHashMap(customFieldsString: String?): HashMap<String, Any?>? =
        customFieldsString?.let {
            // Gson builds the map from the type in this token, not from the function's declared
            // return type.
            val stringType =
                object : TypeToken<HashMap<String, String>>() {}.type
            gson().fromJson<HashMap<String, Any?>>(it, stringType)
        }
}
