/*
 * Holds one repair-reason record and flattens it into an Android Parcel, with its nested Creator
 * rebuilding it by reading the fields back in the same order.
 */
package com.norletix.go_app.models.vmrs

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class VmrsReasonForRepair(
    val id: Int,
    override val code: String,
    override val name: String,
    val repairType: String?,
    val enabled: Boolean
) : Selectable, Parcelable, CategorizationItem {

    /**
     * Joins code and name with " - ", so code "A1" and name "Brakes" gives "A1 - Brakes".
     */
    override fun displayText() = "$code - $name"

    override fun id(): Int? = id

    /**
     * The write order must match the read order in createFromParcel. repairType may be written as
     * null, and enabled is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(code)
            writeString(name)
            writeString(repairType)
            writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VmrsReasonForRepair> {
        override fun createFromParcel(parcel: Parcel): VmrsReasonForRepair {
            // code and name are forced non-null with !!, so a null there throws. Any non-zero int
            // reads back as enabled.
            return VmrsReasonForRepair(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VmrsReasonForRepair?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VmrsReasonForRepair> = Creator()
    }
}
