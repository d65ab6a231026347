/*
 * ContactDto carries contact data with two image URL fields and converts to Contact through mapTo,
 * which merges those fields into one. Like Contact it is Parcelable: the parcel constructor and
 * writeToParcel share one field order, and CREATOR rebuilds instances through that constructor.
 * Unlike Contact, it keeps the data class equality over all fields.
 */
package com.norletix.go_app.features.selectors.contacts

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.arch.Mappable

/**
 * mapTo passes id through unchanged, so a DTO built without an id yields a Contact with id -1,
 * which equals every other such contact.
 */
data class ContactDto(
    val id: Int = -1,
    val firstName: String? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val name: String? = null,
    val email: String? = null,
    val groupName: String? = null,
    val defaultImageUrl: String? = null,
    val photoUrl: String? = null
) : Mappable<Contact>, Parcelable {

    /**
     * Field order must match writeToParcel here, and it differs from Contact's: email comes before
     * groupName and photoUrl is last.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        firstName = parcel.readString(),
        fullName = parcel.readString(),
        lastName = parcel.readString(),
        name = parcel.readString(),
        email = parcel.readString(),
        groupName = parcel.readString(),
        defaultImageUrl = parcel.readString(),
        photoUrl = parcel.readString()
    )

    override fun mapTo(): Contact {
        return Contact(
            id = id,
            firstName = firstName,
            fullName = fullName,
            lastName = lastName,
            name = name,
            groupName = groupName,
            email = email,
            imageUrl = defaultImageUrl ?: photoUrl
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(fullName)
        parcel.writeString(lastName)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(groupName)
        parcel.writeString(defaultImageUrl)
        parcel.writeString(photoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactDto> {
        override fun createFromParcel(parcel: Parcel): ContactDto {
            return ContactDto(parcel)
        }

        override fun newArray(size: Int): Array<ContactDto?> {
            return arrayOfNulls(size)
        }
    }
}
