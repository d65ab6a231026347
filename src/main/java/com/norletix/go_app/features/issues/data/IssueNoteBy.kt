/*
 * Pairs an id with an optional contact and moves the pair across Parcels. The id is written first,
 * then a 0/1 flag. Only when the flag is 1 does the contact follow, written inline by its own
 * writeToParcel.
 */
package com.norletix.go_app.features.issues.data

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.features.selectors.contacts.ContactDto

class IssueNoteBy(
    val id: Int,
    val contact: ContactDto?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueNoteBy> = object : Parcelable.Creator<IssueNoteBy> {
            override fun createFromParcel(parcel: Parcel): IssueNoteBy {
                return IssueNoteBy(
                    id = parcel.readInt(),
                    contact = if (parcel.readInt() == 0) null else ContactDto.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<IssueNoteBy?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        if (contact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contact.writeToParcel(dest, flags)
        }
    }
}
