/*
 * A selectable, parcelable VMRS assembly whose code and name forward to assemblyCode and
 * assemblyName, and whose display text joins them, so code "013" and name "Brakes" give "013 -
 * Brakes". The parcel holds id, code, name and enabled as 1 or 0, read back in that order.
 */
package com.norletix.go_app.models.vmrs

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class VmrsAssembly(
    val id: Int,
    val assemblyCode: String,
    val assemblyName: String,
    val enabled: Boolean
) : Selectable, Parcelable, CategorizationItem {

    override fun id(): Int? = id
    override val code: String
        get() = assemblyCode
    override val name: String
        get() = assemblyName

    override fun displayText(): String? = "$assemblyCode - $assemblyName"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(assemblyCode)
        parcel.writeString(assemblyName)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VmrsAssembly> {
        override fun createFromParcel(parcel: Parcel): VmrsAssembly {
            return VmrsAssembly(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VmrsAssembly?> {
            return arrayOfNulls(size)
        }
    }
}
