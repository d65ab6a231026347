/*
 * Bundles notification schema entries, a map of per-key nullable Boolean settings and string
 * preferences into one Parcelable value. writeToParcel emits each collection as a count followed
 * by its elements, in the order schema, settings, preferences. The Parcel constructor reads them
 * back in that same order. Any change to the write order or encoding has to be mirrored in the
 * constructor, or every later field reads misaligned data.
 */
package com.norletix.go_app.models.notification_settings

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.notification_schema.NotificationSchema
import java.util.HashMap
import kotlinx.parcelize.parcelableCreator

data class NotificationSettings(
    var schema: List<NotificationSchema> = emptyList(),
    var settings: HashMap<String, Boolean?> = HashMap(),
    val preferences: List<Preference<String>> = emptyList(),
) : Parcelable {

    /**
     * Rebuilds each collection by reading its count first and then that many elements, so an empty
     * collection takes up a single 0 int.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<NotificationSchema>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<NotificationSchema>().createFromParcel(parcel))
            }
        },
        hashMapOf<String, Boolean?>().apply {
            repeat(parcel.readInt()) {
                // Decodes the flag written by writeToParcel: a 0 flag gives null, and otherwise a
                // second int gives the value, with 0 meaning false and any other value true.
                put(parcel.readString() as String, if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }
        },
        mutableListOf<Preference<String>>().apply {
            repeat(parcel.readInt()) {
                @Suppress("UNCHECKED_CAST")
                add(parcel.readSerializable() as Preference<String>)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(schema.count())
        for (i in schema) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(settings.count())
        for ((k, v) in settings) {
            parcel.writeString(k)
            // A null value is written as a single 0 flag, otherwise a 1 flag followed by the value
            if (v == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (v) 1 else 0)
            }
        }
        parcel.writeInt(preferences.count())
        for (i in preferences) {
            parcel.writeSerializable(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationSettings> {
        override fun createFromParcel(parcel: Parcel): NotificationSettings {
            return NotificationSettings(parcel)
        }

        override fun newArray(size: Int): Array<NotificationSettings?> {
            return arrayOfNulls(size)
        }
    }
}
