package com.norletix.go_app.models.service_reminder

import android.os.Parcel
import android.os.Parcelable

/**
 * Counts of service reminders by state.
 *
 * @property overdue Number of overdue service reminders
 * @property dueSoon Number of due soon service reminders
 * @property overdueAndDueSoon Number of overdue and due soon service reminders
 * @property snoozed Number of snoozed service reminders
 * @property watching Number of watching service reminders
 */
data class ServiceReminderCounts(
    val overdue: Int,
    val dueSoon: Int,
    val overdueAndDueSoon: Int,
    val snoozed: Int,
    val watching: Int
) : Parcelable {

    /**
     * All five fields are Int and are read by position, so a reordering here compiles but silently
     * puts one count into another field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Keep this order identical to the Parcel constructor: overdue, dueSoon, overdueAndDueSoon,
     * snoozed, watching.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(overdue)
        parcel.writeInt(dueSoon)
        parcel.writeInt(overdueAndDueSoon)
        parcel.writeInt(snoozed)
        parcel.writeInt(watching)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceReminderCounts> {
        override fun createFromParcel(parcel: Parcel): ServiceReminderCounts =
            ServiceReminderCounts(parcel)

        override fun newArray(size: Int): Array<ServiceReminderCounts?> =
            arrayOfNulls(size)
    }
}
