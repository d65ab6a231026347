package com.norletix.go_app.features.parts.list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PartLocation(
    val id: Int,
    val name: String,
    val active: Boolean,
    val reorderPoint: Double,
    val reorderPointEnabled: Boolean,
    val availableQuantity: Double,
    val trackInventory: Boolean,
    var partLocationId: Int,
    val partLocationName: String,
) : Parcelable {
    /**
     * ParcelableCreator instance for this class.
     */
    companion object CREATOR : Parcelable.Creator<PartLocation> {
        /**
         * Creates this object from the given <code>Parcel</code>.
         */
        override fun createFromParcel(parcel: Parcel): PartLocation {
            // Read order mirrors writeToParcel. Part reads these records inline, so any change
            // here also shifts Part's later fields.
            val id: Int = parcel.readInt()
            val name: String? = parcel.readString()
            // Booleans travel as ints, and any nonzero value reads as true.
            val active: Boolean = parcel.readInt() != 0
            val reorderPoint: Double = parcel.readDouble()
            val reorderPointEnabled: Boolean = parcel.readInt() != 0
            val availableQuantity: Double = parcel.readDouble()
            val trackInventory: Boolean = parcel.readInt() != 0
            val partLocationId: Int = parcel.readInt()
            val partLocationName: String? = parcel.readString()

            // name and partLocationName are asserted non-null, so a null string in the parcel
            // throws NullPointerException here.
            return PartLocation(
                id = id,
                name = name!!,
                active = active,
                reorderPoint = reorderPoint,
                reorderPointEnabled = reorderPointEnabled,
                availableQuantity = availableQuantity,
                trackInventory = trackInventory,
                partLocationId = partLocationId,
                partLocationName = partLocationName!!,
            )
        }

        /**
         * Creates an array of [PartLocation].
         *
         * @param size the number of elements in the array
         * @return an array of [PartLocation] of the given [size]
         */
        override fun newArray(size: Int): Array<PartLocation?> {
            return arrayOfNulls<PartLocation?>(size)
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return always 0
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. Value is either 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The 1/0 encoding pairs with the nonzero check in createFromParcel.
        dest.writeInt(if (active) 1 else 0)
        dest.writeDouble(reorderPoint)
        dest.writeInt(if (reorderPointEnabled) 1 else 0)
        dest.writeDouble(availableQuantity)
        dest.writeInt(if (trackInventory) 1 else 0)
        dest.writeInt(partLocationId)
        dest.writeString(partLocationName)
    }
}
