/*
 * Pairs a vehicle with its service entries and writes both into one Parcel. The vehicle goes first
 * through its own writer, then the entry count, then each entry. Reading reverses this with the
 * vehicle's creator and a loop driven by the count.
 */
package com.norletix.go_app.models.shop

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.parcelize.parcelableCreator

data class VehicleSuggestion(
    val vehicle: Vehicle,
    val serviceEntries: List<ServiceEntry>,
) : Parcelable {

    // Parcelable methods
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The vehicle is written with no type marker, so the reader must call the vehicle creator
        // directly.
        vehicle.writeToParcel(dest, flags)
        dest.writeInt(serviceEntries.size)
        serviceEntries.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<VehicleSuggestion> {
        override fun createFromParcel(parcel: Parcel): VehicleSuggestion {
            val vehicle = Vehicle.CREATOR.createFromParcel(parcel)
            val serviceEntriesSize = parcel.readInt()
            val serviceEntries = ArrayList<ServiceEntry>(serviceEntriesSize).apply {
                repeat(serviceEntriesSize) {
                    // The creator from parcelableCreator must read exactly what each entry's
                    // writeToParcel wrote.
                    add(parcelableCreator<ServiceEntry>().createFromParcel(parcel))
                }
            }
            return VehicleSuggestion(vehicle, serviceEntries)
        }

        override fun newArray(size: Int): Array<VehicleSuggestion?> = arrayOfNulls(size)
    }
}
