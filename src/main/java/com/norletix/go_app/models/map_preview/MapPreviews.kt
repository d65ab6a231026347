package com.norletix.go_app.models.map_preview

import android.os.Parcel
import android.os.Parcelable

/**
 * Addresses of the map images the API renders for a fuel entry's location, by size. Parcelled as
 * Geolocation is: each value after a 0 (null) / 1 flag.
 */
data class MapPreviews(
    var small: String? = null,
    var medium: String? = null,
    var large: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(small, medium, large).forEach { value ->
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MapPreviews> {
        override fun createFromParcel(parcel: Parcel): MapPreviews {
            fun read() = if (parcel.readInt() == 0) null else parcel.readString()
            return MapPreviews(read(), read(), read())
        }

        override fun newArray(size: Int): Array<MapPreviews?> = arrayOfNulls(size)
    }
}
