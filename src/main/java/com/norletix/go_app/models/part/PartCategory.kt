/*
 * Holds a part category record that Gson can map, with the tire flag taken from the
 * "tire_category" key, and that can be flattened into an Android Parcel. It exposes its id and
 * name through Selectable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that exact order, so the two must change together.
 */
package com.norletix.go_app.models.part

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class PartCategory(
    val id: Int,
    val accountId: Int? = null,
    val createdAt: String? = null,
    val description: String? = null,
    var isDefault: Boolean? = false,
    @field:SerializedName("tire_category") val isTireCategory: Boolean = false,
    val name: String? = null,
    val updatedAt: String? = null
) : Selectable,
    Parcelable {

    override fun id(): Int? = id

    override fun displayText(): String? = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Nullable values are preceded by a presence flag
        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountId)
        }
        dest.writeString(createdAt)
        dest.writeString(description)
        // Copied to a local because isDefault is a var, so Kotlin cannot smart-cast the property
        // itself to non-null inside the branch.
        val isDefault = this.isDefault
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefault) 1 else 0)
        }
        // isTireCategory is non-null, so it is written as a bare 1 or 0 with no presence flag.
        dest.writeInt(if (isTireCategory) 1 else 0)
        dest.writeString(name)
        dest.writeString(updatedAt)
    }

    class Creator : Parcelable.Creator<PartCategory> {
        override fun createFromParcel(parcel: Parcel): PartCategory {
            // The arguments are read in write order: isDefault null arrives as a single 0 and
            // becomes null, while false arrives as 1 then 0 and becomes false.
            return PartCategory(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PartCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartCategory> = Creator()
    }
}
