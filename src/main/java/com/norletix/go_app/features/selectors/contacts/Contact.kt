/*
 * Contact holds a person's name fields, group, email and image URL. It can travel between Android
 * components as a Parcelable and converts to ContactDto through mapTo. The parcel constructor
 * reads fields in the same order writeToParcel writes them, and CREATOR calls that constructor to
 * rebuild instances. Equality and hashing use only id, so two contacts with the same id but
 * different names compare equal.
 */
package com.norletix.go_app.features.selectors.contacts

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.arch.Mappable

data class Contact(
    val id: Int,
    val firstName: String? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val name: String? = null,
    val groupName: String? = null,
    val email: String? = null,
    val imageUrl: String? = null
) : Mappable<ContactDto>, Parcelable {

    /**
     * Reads must follow writeToParcel's order (id, firstName, fullName, lastName, name, groupName,
     * email, imageUrl); swapping two string reads would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        firstName = parcel.readString(),
        fullName = parcel.readString(),
        lastName = parcel.readString(),
        name = parcel.readString(),
        groupName = parcel.readString(),
        email = parcel.readString(),
        imageUrl = parcel.readString()
    )

    /**
     * imageUrl becomes defaultImageUrl and photoUrl stays null, so a DTO holding only photoUrl
     * comes back from a DTO, Contact, DTO round trip with that URL in defaultImageUrl instead.
     */
    override fun mapTo(): ContactDto = ContactDto(
        id = id,
        firstName = firstName,
        fullName = fullName,
        lastName = lastName,
        name = name,
        email = email,
        groupName = groupName,
        defaultImageUrl = imageUrl
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(fullName)
        parcel.writeString(lastName)
        parcel.writeString(name)
        parcel.writeString(groupName)
        parcel.writeString(email)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Contacts are identified by their id only.
    override fun equals(other: Any?): Boolean {
        return other is Contact && other.id == id
    }

    /**
     * Agrees with equals because both use only id; in a HashSet, two contacts with id 5 collapse
     * into one entry.
     */
    override fun hashCode(): Int = id.hashCode()

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
