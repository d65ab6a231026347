/*
 * Holds one issue priority as received from the API and copies it field for field into the domain
 * IssuePriority. It also writes the priority to and from Parcels. Both Parcel methods use the same
 * fixed order: id, name, alias, enabled, default, position.
 */
package com.norletix.go_app.features.issues.data

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.issues.domain.IssuePriority

data class IssuePriorityDto(
    val id: Int = -1,
    val name: String,
    val alias: String? = null,
    val enabled: Boolean = false,
    val default: Boolean = false,
    val position: Int
) : Mappable<IssuePriority>, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssuePriorityDto> = object : Parcelable.Creator<IssuePriorityDto> {
            override fun createFromParcel(parcel: Parcel): IssuePriorityDto {
                return IssuePriorityDto(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    alias = parcel.readString(),
                    enabled = parcel.readInt() != 0,
                    default = parcel.readInt() != 0,
                    position = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<IssuePriorityDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun mapTo(): IssuePriority {
        return IssuePriority(
            id = id,
            name = name,
            alias = alias,
            enabled = enabled,
            default = default,
            position = position
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(alias)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (default) 1 else 0)
        dest.writeInt(position)
    }
}
