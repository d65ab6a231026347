/*
 * Holds a part manufacturer record, exposes its id and name through Selectable, and flattens
 * itself into an Android Parcel. Fields are written in declaration order, with accountId preceded
 * by a 0/1 presence flag, and Creator reads them back in that same order.
 */
package com.norletix.go_app.models.part

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class PartManufacturer(
    val id: Int,
    val accountId: Int? = null,
    val createdAt: String? = null,
    val description: String? = null,
    val name: String? = null,
    val updatedAt: String? = null
) : Selectable, Parcelable {

    override fun id(): Int? = id

    override fun displayText(): String? = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Nullable value is preceded by a presence flag
        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountId)
        }
        dest.writeString(createdAt)
        dest.writeString(description)
        dest.writeString(name)
        dest.writeString(updatedAt)
    }

    class Creator : Parcelable.Creator<PartManufacturer> {
        override fun createFromParcel(parcel: Parcel): PartManufacturer {
            // For example, accountId 5 is written as 1 then 5 and read back as 5, while a null
            // accountId writes only 0, so the next value read is createdAt.
            return PartManufacturer(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<PartManufacturer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartManufacturer> = Creator()
    }
}
