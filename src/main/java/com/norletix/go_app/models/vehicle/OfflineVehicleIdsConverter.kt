/*
 * Lets Room keep a list of vehicle ids in one text column as a JSON array, using the shared gson()
 * instance; a null list or string stays null in both directions.
 */
package com.norletix.go_app.models.vehicle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@StabilityInferred(parameters = 1)
class OfflineVehicleIdsConverter {
    @TypeConverter
    fun fromOfflineVehicleIdsList(offlineVehicleIds: List<@JvmSuppressWildcards Int>?): String? {
        offlineVehicleIds?.let {
            return gson().toJson(offlineVehicleIds)
        }
        return null
    }

    @TypeConverter
    fun toOfflineVehicleIdsList(offlineVehicleIdsString: String?): List<@JvmSuppressWildcards Int>? {
        offlineVehicleIdsString?.let {
            // The TypeToken keeps the List<Int> element type for Gson at runtime, so "[3,7]"
            // parses to [3, 7].
            val type: Type = object : TypeToken<List<Int>>() {}.type
            return gson().fromJson(offlineVehicleIdsString, type)
        }
        return null
    }
}
