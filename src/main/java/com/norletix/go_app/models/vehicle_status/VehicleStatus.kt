/*
 * A selectable, parcelable vehicle status whose id() and displayText() return its id and name.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order (color,
 * default, id, name, position), so a change to one needs the same change in the other.
 */
package com.norletix.go_app.models.vehicle_status

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class VehicleStatus(
        var color: String? = null,
        var default: Boolean? = null,
        var id: Int? = null,
        var name: String? = null,
        var position: Int? = null
) : Parcelable, Selectable {

    override fun id(): Int? = id

    override fun displayText(): String? = name

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        // Copied into a local so the smart cast to Boolean holds, since a mutable property cannot
        // be smart cast.
        val default = this.default
        if (default == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (default) 1 else 0)
        }
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        val position = this.position
        if (position == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<VehicleStatus> {
        override fun createFromParcel(parcel: Parcel): VehicleStatus {
            // Reads mirror the writes: each nullable value reads its flag first and reads the
            // value only when the flag is non-zero, so flags 1 then 0 give default = false.
            return VehicleStatus(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VehicleStatus?> {
            return arrayOfNulls(size)
        }
    }
}
