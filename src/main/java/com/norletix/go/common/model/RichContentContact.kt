/*
 * Holds a contact's id, email, full name and optional default image for rich content. It writes
 * and reads these through a Parcel in this order: id flag and id, email, fullName, then image flag
 * and image.
 */
package com.norletix.go.common.model

import android.os.Parcel
import android.os.Parcelable

data class RichContentContact(
    var id: Int? = null,
    var email: String? = null,
    var fullName: String? = null,
    var defaultImage: DefaultImage? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        val id = this.id
        // Because id is a nullable Int, a flag is written first. For example, an id of 42 writes 1
        // and then 42, while a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(email)
        parcel.writeString(fullName)
        val defaultImage = this.defaultImage
        if (defaultImage == null) {
            parcel.writeInt(0)
            // The early return works only because the image is the last field. Any field added
            // after it would go unwritten whenever the image is null.
            return
        }
        parcel.writeInt(1)
        defaultImage.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RichContentContact> {
        override fun createFromParcel(parcel: Parcel): RichContentContact {
            return RichContentContact(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) DefaultImage.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<RichContentContact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentContact> = Creator()
    }
}
