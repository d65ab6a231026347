/*
 * Lets Room store a MeterEntry as a JSON string column and read it back, passing null through
 * unchanged in both directions.
 */
package com.norletix.go_app.models.meter_entry

import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class MeterEntryConverter {
    @TypeConverter
    fun fromMeterEntry(meterEntry: MeterEntry?): String? {
        return meterEntry?.let { gson().toJson(it) }
    }

    @TypeConverter
    fun toMeterEntry(meterEntryString: String?): MeterEntry? {
        return meterEntryString?.let {
            // The anonymous TypeToken subclass supplies the MeterEntry type that fromJson needs.
            val type = object : TypeToken<MeterEntry>() {}.type
            gson().fromJson(it, type)
        }
    }
}
