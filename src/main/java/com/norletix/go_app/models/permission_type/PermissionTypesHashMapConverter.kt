/*
 * Room type converter that stores a map of names to string-to-boolean maps as one JSON text column
 * through the shared gson() instance; a null value passes through as null in both directions.
 */
package com.norletix.go_app.models.permission_type

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter

import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

import java.util.HashMap

@StabilityInferred(parameters = 1)
class PermissionTypesHashMapConverter {

    @TypeConverter
    fun fromPermissionsHashMap(permissions: HashMap<String, HashMap<String, Boolean>>?): String? {
        if (permissions == null) return null
        return gson().toJson(permissions)
    }

    @TypeConverter
    fun toPermissionsHashMap(permissionString: String?): HashMap<String, HashMap<String, Boolean>>? {
        if (permissionString == null) return null

        // The anonymous TypeToken subclass keeps the nested generic type, so Gson rebuilds the
        // inner maps with Boolean values.
        return gson().fromJson(permissionString, object : TypeToken<HashMap<String, HashMap<String, Boolean>>>() {}.type)
    }
}
