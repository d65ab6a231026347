/*
 * Holds one system-group record and serialises it to an Android Parcel, with the nested Creator
 * reading id, code, name and the enabled flag back in that order.
 */
package com.norletix.go_app.models.vmrs

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class VmrsSystemGroup(
    val id: Int,
    val systemGroupCode: String,
    val systemGroupName: String,
    val enabled: Boolean
) : Selectable, Parcelable, CategorizationItem {

    /**
     * Maps systemGroupCode onto the interface's code, and the name getter below does the same for
     * systemGroupName.
     */
    override val code: String
        get() = systemGroupCode

    override val name: String
        get() = systemGroupName

    override fun displayText() = "$systemGroupCode - $systemGroupName"

    override fun id(): Int? = id

    /**
     * This order must stay in step with createFromParcel. Reordering or adding a field on one side
     * only would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(systemGroupCode)
            writeString(systemGroupName)
            writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VmrsSystemGroup> {
        /**
         * A null code or name fails at !!. The enabled flag is true for any non-zero int.
         */
        override fun createFromParcel(parcel: Parcel): VmrsSystemGroup {
            return VmrsSystemGroup(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VmrsSystemGroup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VmrsSystemGroup> = Creator()
    }
}
