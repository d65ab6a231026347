/*
 * Holds an equipment type's optional id and name and returns them through the Selectable
 * overrides. It also writes both to a Parcel and reads them back, and createFromParcel must read
 * the fields in the same order writeToParcel writes them.
 */
package com.norletix.go_app.models.equipment_type

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class EquipmentType(
    val id: Int? = null,
    val name: String? = null
) : Parcelable, Selectable {

    override fun id() = id

    override fun displayText() = name

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EquipmentType> = object : Parcelable.Creator<EquipmentType> {
            override fun createFromParcel(parcel: Parcel): EquipmentType {
                // A leading 0 means the id was null and no id int follows. A 1 means the id comes
                // next, so a type with id 7 is stored as 1, then 7, then the name.
                val id: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

                return EquipmentType(
                    id = id,
                    name = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EquipmentType>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id?.let { 1 } ?: 0)
        id?.let { parcel.writeInt(id) }
        parcel.writeString(name)
    }
}
