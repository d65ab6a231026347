/*
 * A selectable, parcelable vehicle type shown by its name. The parcel holds a presence flag for
 * id, then id when present, then name, and createFromParcel reads them back in that order.
 */
package com.norletix.go_app.models.vehicle_type

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class VehicleType(var id: Int? = null, var name: String? = null) : Selectable, Parcelable {
    override fun displayText(): String? = name

    override fun id(): Int? = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The ?: 0 only satisfies the type checker, since the mutable id cannot be smart cast;
            // the null case was handled above.
            dest.writeInt(id ?: 0)
        }
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(parcel: Parcel): VehicleType {
            return VehicleType(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }
    }
}
