/*
 * Lets Room store a User in one text column as JSON: fromUser writes it with the shared gson()
 * instance, toUser reads it back, and null passes through unchanged both ways.
 */
package com.norletix.go_app.models.user

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter
import com.norletix.go.common.model.User
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@StabilityInferred(parameters = 1)
class UserConverter {
    @TypeConverter
    fun fromUser(user: User?): String? {
        user?.let {
            return gson().toJson(user)
        }
        return null
    }

    @TypeConverter
    fun toUser(userString: String?): User? {
        userString?.let {
            // The type comes from an anonymous TypeToken subclass and is handed to Gson as the
            // target.
            val type: Type = object : TypeToken<User>() {}.type
            return gson().fromJson(userString, type)
        }
        return null
    }
}
