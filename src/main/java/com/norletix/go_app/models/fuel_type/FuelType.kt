/*
 * Describes a fuel type record, exposes its id and name through Selectable, and writes all five
 * fields into a Parcel. writeToParcel and the Parcel constructor must keep the same field order:
 * accountId, createdAt, id, name, updatedAt. Each nullable Int is written as a 0/1 flag, followed
 * by the value only when the flag is 1. The reader therefore consumes one int for a null field or
 * two for a present one.
 */
package com.norletix.go_app.models.fuel_type

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class FuelType(

    var accountId: Int? = null,

    var createdAt: String? = null,

    var id: Int? = null,

    var name: String? = null,

    var updatedAt: String? = null) : Selectable, Parcelable {
    override fun id(): Int? {
        return id
    }
    override fun displayText(): String? {
        return name
    }

    // Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),parcel.readString(),if (parcel.readInt() == 0) null else parcel.readInt(),parcel.readString(),parcel.readString() ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the compiler smart-cast it to Int after the null
        // check.
        val accountId = accountId
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        }
        parcel.writeString(createdAt)
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelType> {
        override fun createFromParcel(parcel: Parcel): FuelType {
            return FuelType(parcel)
        }

        override fun newArray(size: Int): Array<FuelType?> {
            return arrayOfNulls(size)
        }
    }
}
