package com.norletix.go_app.features.parts.list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Part(
    val id: Int,
    val number: String,
    val defaultImageUrl: String? = null,
    val description: String,
    val partCategoryName: String,
    val totalQuantity: Double,
    val partLocations: List<PartLocation>,
    val quantity: String,
    val quantityColor: Int,
    val upc: String
) : Parcelable {
    /**
     * True when at least one location tracks inventory and has nonzero stock. Negative quantities
     * count too, and an empty list gives false.
     */
    fun hasAvailableQuantity(): Boolean {
        return partLocations.any { it.trackInventory && (it.availableQuantity != 0.0) }
    }

    /**
     * ParcelableCreator instance for this class.
     */
    companion object CREATOR : Parcelable.Creator<Part> {
        /**
         * Creates this object from the given <code>Parcel</code>.
         */
        override fun createFromParcel(parcel: Parcel): Part {
            // Reads must follow writeToParcel field for field. Reordering either side shifts every
            // later read onto the wrong data.
            val id: Int = parcel.readInt()
            val number: String? = parcel.readString()
            val defaultImageUrl: String? = parcel.readString()
            val description: String? = parcel.readString()
            val partCategoryName: String? = parcel.readString()
            val totalQuantity: Double = parcel.readDouble()
            // The location count is written before the locations so the reader knows how many
            // PartLocation records follow. Each record is read in place from this same parcel.
            val partLocationSize: Int = parcel.readInt()
            val partLocations: ArrayList<PartLocation> = ArrayList<PartLocation>(partLocationSize)
            for (i in 0 until partLocationSize) {
                partLocations.add(PartLocation.CREATOR.createFromParcel(parcel))
            }
            val quantity: String? = parcel.readString()
            val quantityColor: Int = parcel.readInt()
            val upc: String? = parcel.readString()

            // Each non-null assertion throws NullPointerException if a null string was written.
            // Only defaultImageUrl may come back null.
            return Part(
                id = id,
                number = number!!,
                defaultImageUrl = defaultImageUrl,
                description = description!!,
                partCategoryName = partCategoryName!!,
                totalQuantity = totalQuantity,
                partLocations = partLocations,
                quantity = quantity!!,
                quantityColor = quantityColor,
                upc = upc!!
            )
        }

        /**
         * Creates an array of [Part].
         *
         * @param size the number of elements in the array
         * @return an array of [Part] of the given [size]
         */
        override fun newArray(size: Int): Array<Part?> {
            return arrayOfNulls<Part?>(size)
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
        dest.writeString(number)
        dest.writeString(defaultImageUrl)
        dest.writeString(description)
        dest.writeString(partCategoryName)
        dest.writeDouble(totalQuantity)
        dest.writeInt(partLocations.size)
        // Each location writes itself inline, passing the same flags through.
        partLocations.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(quantity)
        dest.writeInt(quantityColor)
        dest.writeString(upc)
    }
}
