/*
 * Parcelable model of an equipment assignment: an optional contact, creation and deletion
 * timestamps held as strings, and an optional id. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them. The nested contact and the Int id each start with a 0/1
 * presence flag.
 */
package com.norletix.go_app.models.equipment_assignment

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.models.contact.Contact

data class EquipmentAssignment(
        val assignedContact: Contact? = null,
        val createdAt: String? = null,
        val deletedAt: String? = null,
        val id: Int? = null
) : Parcelable {

    /**
     * Reads contact flag and contact, createdAt, deletedAt, then id flag and id. Any change to
     * this order must also be made in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.run { if (readInt() == 0) null else Contact.CREATOR.createFromParcel(this) },
            parcel.readString(),
            parcel.readString(),
            parcel.run { if (readInt() == 0) null else readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (assignedContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The contact is written inline rather than through writeParcelable, so the reader
            // calls Contact.CREATOR directly right after the flag.
            assignedContact.writeToParcel(parcel, flags)
        }
        // writeString accepts null itself, so the string fields need no presence flag.
        parcel.writeString(createdAt)
        parcel.writeString(deletedAt)
        // For example, id = 7 writes 1 then 7, while a null id writes only 0 and the reader stops
        // after that one int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EquipmentAssignment> {
        override fun createFromParcel(parcel: Parcel): EquipmentAssignment {
            return EquipmentAssignment(parcel)
        }

        override fun newArray(size: Int): Array<EquipmentAssignment?> {
            return arrayOfNulls(size)
        }
    }
}
