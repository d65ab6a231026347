/*
 * A selectable, parcelable VMRS component whose code and name forward to componentCode and
 * componentName, and whose display text joins them, so code "001" and name "Pad" give "001 - Pad".
 * The parcel holds id, code, name and enabled as 1 or 0, read back in that order.
 */
package com.norletix.go_app.models.vmrs

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class VmrsComponent(
    val id: Int,
    val componentCode: String,
    val componentName: String,
    val enabled: Boolean
) : Selectable, Parcelable, CategorizationItem {

    override fun id(): Int? = id

    override val code: String
        get() = componentCode

    override val name: String
        get() = componentName

    override fun displayText(): String? = "$componentCode - $componentName"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(componentCode)
        parcel.writeString(componentName)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VmrsComponent> {
        override fun createFromParcel(parcel: Parcel): VmrsComponent {
            return VmrsComponent(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VmrsComponent?> {
            return arrayOfNulls(size)
        }
    }
}
