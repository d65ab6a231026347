/*
 * Room converter that keeps a whole List of Contact as one Gson JSON string and reads it back;
 * null stays null.
 */
package com.norletix.go_app.models.contact

import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class ContactsConverter {

    @TypeConverter
    fun fromContactsList(contacts: List<Contact>?): String? =
        contacts?.let { gson().toJson(it) }

    @TypeConverter
    fun toContactsList(contactsString: String?): List<Contact>? =
        contactsString?.let {
            // The TypeToken keeps the element type, so Gson builds Contact items.
            val stringType = object : TypeToken<List<Contact>>() {}.type
            gson().fromJson<List<Contact>>(it, stringType)
        }
}
