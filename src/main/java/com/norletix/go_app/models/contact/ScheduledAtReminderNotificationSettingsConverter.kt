/*
 * Room converter that saves a Contact's ScheduledAtReminderNotificationSettings as Gson JSON text
 * and rebuilds it on read; a null value or null column stays null either way.
 */
package com.norletix.go_app.models.contact

import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class ScheduledAtReminderNotificationSettingsConverter {
    @TypeConverter
    fun fromScheduledAtReminderNotificationSettings(settings: Contact.ScheduledAtReminderNotificationSettings?): String? =
        settings?.let { gson().toJson(it) }

    @TypeConverter
    fun toScheduledAtReminderNotificationSettings(data: String?): Contact.ScheduledAtReminderNotificationSettings? =
        data?.let {
            // The TypeToken gives Gson the nested settings type to build.
            val stringType = object : TypeToken<Contact.ScheduledAtReminderNotificationSettings>() {}.type
            gson().fromJson<Contact.ScheduledAtReminderNotificationSettings>(it, stringType)
        }
}
