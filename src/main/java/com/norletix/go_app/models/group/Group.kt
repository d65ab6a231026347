/*
 * Holds a group record that can be picked from a selectable list and passed between Android
 * components as a Parcel. writeToParcel and CREATOR must handle the seven fields in the same
 * order, and each nullable number or boolean travels as a presence flag followed by its value.
 */
package com.norletix.go_app.models.group

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class Group(
  var ancestry: String? = null,
  var createdAt: String? = null,
  var id: Int? = null,
  var isDefault: Boolean? = null,
  var name: String? = null,
  var parentId: Int? = null,
  var updatedAt: String? = null,
) : Parcelable, Selectable {
    override fun displayText() = name
    /**
     * Returns ancestry only when it differs from name, so a name and ancestry that are both "A"
     * give null.
     */
    override fun subtitle() = if (name != ancestry) ancestry else null

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
            // Reads each nullable value's flag first and reads the value only when the flag is
            // non-zero, so a missed read would shift every later field.
            override fun createFromParcel(parcel: Parcel) = Group(
                ancestry = parcel.readString(),
                createdAt = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                isDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                name = parcel.readString(),
                parentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                updatedAt = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)

        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ancestry)
        writeString(createdAt)
        // A lone 0 marks null; otherwise 1 then the value, so id 7 writes 1, 7.
        if (id == null) writeInt(0) else {
            writeInt(1)
            writeInt(id!!)
        }
        if (isDefault == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isDefault!!) 1 else 0)
        }
        writeString(name)
        if (parentId == null) writeInt(0) else {
            writeInt(1)
            writeInt(parentId!!)
        }
        writeString(updatedAt)
    }

    override fun describeContents() = 0
    override fun id() = id
}
