/*
 * Groups service reminders under an id and name and writes them into a Parcel by hand: id, name,
 * reminder count, then each reminder's own fields. createFromParcel reads them back in that same
 * order, so the two sides must change together.
 */
package com.norletix.go_app.models.service_reminder

import android.os.Parcel
import android.os.Parcelable

data class ServiceReminderGroup(
    val id: Int,
    val name: String,
    val serviceReminders: List<ServiceReminder>
) : Parcelable {

    /**
     * Takes vehicleId from the first reminder only; an empty list makes first() throw
     * NoSuchElementException, and a null vehicleId on the first reminder throws
     * IllegalStateException.
     */
    val vehicleId: Int
        get() = serviceReminders.first().vehicleId ?: throw IllegalStateException("No service reminders")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // The count goes before the items so that createFromParcel knows how many reminders to
        // read back.
        parcel.writeInt(serviceReminders.size)

        serviceReminders.forEach { serviceReminder ->
            serviceReminder.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceReminderGroup> {
        override fun createFromParcel(parcel: Parcel): ServiceReminderGroup {

            val id = parcel.readInt()
            val name = parcel.readString()!!
            val listSize = parcel.readInt()
            val serviceReminders = ArrayList<ServiceReminder>(listSize)

            for (i in 0 until listSize) {
                serviceReminders.add(ServiceReminder.CREATOR.createFromParcel(parcel))
            }

            return ServiceReminderGroup(
                id = id,
                name = name,
                serviceReminders = serviceReminders
            )
        }

        override fun newArray(size: Int): Array<ServiceReminderGroup?> = arrayOfNulls(size)
    }
}
