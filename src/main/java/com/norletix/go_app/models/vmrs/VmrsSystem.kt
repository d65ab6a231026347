/*
 * Holds one system record and round-trips it through an Android Parcel, using its nested Creator
 * to read back the fields in the order writeToParcel wrote them.
 */
package com.norletix.go_app.models.vmrs

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class VmrsSystem(
    val id: Int,
    val systemCode: String,
    val systemName: String,
    val enabled: Boolean
) : Selectable, Parcelable, CategorizationItem {

    /**
     * Maps systemCode onto the shared code property, so callers that only know the interfaces get
     * the same value that displayText shows.
     */
    override val code: String
        get() = systemCode

    override val name: String
        get() = systemName

    override fun displayText() = "$systemCode - $systemName"

    override fun id(): Int? = id

    /**
     * Four fields in a fixed order: id, code, name, then enabled as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(systemCode)
            writeString(systemName)
            writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VmrsSystem> {
        /**
         * Both strings go through !!, so a null code or name in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): VmrsSystem {
            return VmrsSystem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VmrsSystem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Makes CREATOR a static Java field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VmrsSystem> = Creator()
    }
}
