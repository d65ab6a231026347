/*
 * Room type converters that turn a VehicleSpecs into a JSON string with gson() and back, passing
 * null through unchanged in both directions.
 */
package com.norletix.go_app.models.vehicle_specs

import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class VehicleSpecsConverter {
    @TypeConverter
    fun fromVehicleSpecs(vehicleSpecs: VehicleSpecs?): String? {
        return vehicleSpecs?.let { gson().toJson(it) }
    }

    @TypeConverter
    fun toVehicleSpecs(vehicleSpecsString: String?): VehicleSpecs? {
        return vehicleSpecsString?.let {
            // The TypeToken gives Gson the full target type to build.
            val type: Type = object : TypeToken<VehicleSpecs>() {}.type
            gson().fromJson(it, type)
        }
    }
}
