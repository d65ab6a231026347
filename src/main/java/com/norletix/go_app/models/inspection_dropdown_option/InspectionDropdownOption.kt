package com.norletix.go_app.models.inspection_dropdown_option

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InspectionDropdownOption(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val label: String? = null,
    val position: Int? = null,
    val failIfChosen: Boolean? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 stands for null, so no id value is reserved as a marker; for example, id 7
        // is written as 1 then 7, and a null id as just 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(label)
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }
        if (failIfChosen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean travels as an int, true as 1 and false as 0, and is read back with any
            // nonzero value meaning true.
            dest.writeInt(if (failIfChosen) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InspectionDropdownOption> = object : Parcelable.Creator<InspectionDropdownOption> {
            override fun createFromParcel(parcel: Parcel): InspectionDropdownOption {
                // The presence flag must be read before the value; the named arguments below run
                // in the order written, so label, position and failIfChosen are read in their
                // write order.
                val id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                return InspectionDropdownOption(
                    id = id,
                    label = parcel.readString(),
                    position = if (parcel.readInt() == 0) null else parcel.readInt(),
                    failIfChosen = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<InspectionDropdownOption>(size)
        }
    }
}
