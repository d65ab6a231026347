/*
 * Room converter that stores a Contact in one column as Gson JSON text and rebuilds it on read;
 * null stays null both ways.
 */
package com.norletix.go_app.models.contact

import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class ContactConverter {

    @TypeConverter
    fun fromContact(contact: Contact?): String? =
        contact?.let { gson().toJson(it) }

    @TypeConverter
    fun toContact(contactString: String?): Contact? =
        contactString?.let {
            // The anonymous TypeToken keeps the Contact type available to Gson at runtime.
            val stringType = object : TypeToken<Contact>() {}.type
            gson().fromJson<Contact>(it, stringType)
        }
}
