/*
 * Mutable status option with color, default flag, id, name and list position. It can be passed
 * through an Android Parcel and exposes its id and name through Selectable. The fields are written
 * and read in the same order, and each nullable Boolean or Int is preceded by a 0/1 presence flag.
 */
package com.norletix.go_app.models.equipment_status

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class EquipmentStatus(

        var color: String? = null,

        var default: Boolean? = null,

        var id: Int? = null,

        var name: String? = null,

        var position: Int? = null
) : Parcelable, Selectable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.run { if (readInt() == 0) null else readInt() != 0 },
            parcel.run { if (readInt() == 0) null else readInt() },
            parcel.readString(),
            parcel.run { if (readInt() == 0) null else readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check above means this let always runs here. It writes the value as 1 or 0.
            default?.let { parcel.writeInt(if (it) 1 else 0) }
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Selectable's id may be null when the status has no id.
     */
    override fun id() = id

    /**
     * The display text is the status name, which may be null.
     */
    override fun displayText() = name

    companion object CREATOR : Parcelable.Creator<EquipmentStatus> {
        override fun createFromParcel(parcel: Parcel): EquipmentStatus {
            return EquipmentStatus(parcel)
        }

        override fun newArray(size: Int): Array<EquipmentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
