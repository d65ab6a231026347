/*
 * Lets Room store an AxleConfig as one Gson JSON string and read it back, passing null through
 * unchanged both ways.
 */
package com.norletix.go_app.features.tires.domain.model

import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class AxleConfigConverter {

    @TypeConverter
    fun fromAxleConfig(value: AxleConfig?): String? {
        return value?.let { gson().toJson(it) }
    }

    @TypeConverter
    fun toAxleConfig(value: String?): AxleConfig? {
        return value?.let {
            // The TypeToken gives Gson the concrete target type.
            val listType = object : TypeToken<AxleConfig>() {}.type
            gson().fromJson<AxleConfig?>(it, listType)
        }
    }
}
