/*
 * Lets a location record, with optional ids, string timestamps, coordinates and nested geolocation
 * and address parts, be passed between Android components by flattening it into a Parcel.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in exactly that order, so the two must change together. Each nullable number, boolean and nested
 * object is preceded by an int marker, 0 for null and 1 for present. Strings are written without a
 * marker. The CREATOR companion is what the platform calls to rebuild single instances and arrays.
 */
package com.norletix.go_app.models.location_entry

import android.os.Parcel
import android.os.Parcelable

import com.norletix.go_app.models.geolocation.Geolocation

data class LocationEntry(
    var address: String? = null,
    var contactId: Int? = null,
    var createdAt: String? = null,
    var date: String? = null,
    var id: Int? = null,
    var isCurrent: Boolean? = null,
    var itemId: Int? = null,
    var itemType: String? = null,
    var latitude: Double? = null,
    var locatableId: Int? = null,
    var locatableType: String? = null,
    var location: String? = null,
    var longitude: Double? = null,
    var updatedAt: String? = null,
    var geolocation: Geolocation? = null,
    var addressComponents: AddressComponents? = null
) : Parcelable {
    /**
     * Reads each value with the same call and in the same position as writeToParcel wrote it;
     * reading out of order shifts every later field onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let {
            // The nested Geolocation is read from the same parcel right after its marker, so its
            // own fields sit inline here.
            if (it == 0) null else Geolocation.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readInt()
            .let { if (it == 0) null else AddressComponents.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The order of writes here defines the layout that the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        if (contactId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contactId!!)
        }
        parcel.writeString(createdAt)
        parcel.writeString(date)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (isCurrent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is encoded as 1 or 0 because the constructor reads it back with readInt
            // and compares it with 0.
            parcel.writeInt(if (isCurrent!!) 1 else 0)
        }
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId!!)
        }
        parcel.writeString(itemType)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if (locatableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locatableId!!)
        }
        parcel.writeString(locatableType)
        parcel.writeString(location)
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        parcel.writeString(updatedAt)
        if (geolocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object appends its fields to this same parcel, which is why the reader
            // calls its CREATOR directly after the marker.
            geolocation!!.writeToParcel(parcel, flags)
        }
        if (addressComponents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressComponents!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<LocationEntry> {
        override fun createFromParcel(parcel: Parcel): LocationEntry {
            return LocationEntry(parcel)
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<LocationEntry?> {
            return arrayOfNulls<LocationEntry?>(size)
        }
    }
}
