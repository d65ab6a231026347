/*
 * Holds one notification record and moves it between Android components through a hand-written
 * Parcel format. The unseen flag and type() derive state from seenAt and from the event's
 * itemType. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * Each nullable nested object or Int is preceded by an int marker, 0 for absent and 1 for present.
 */
package com.norletix.go_app.models.notification

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.notification_data.NotificationData
import com.norletix.go_app.models.notification_event.NotificationEvent
import kotlinx.parcelize.parcelableCreator

data class Notification(
    val createdAt: String? = null,
    val data: NotificationData? = null,
    val event: NotificationEvent? = null,
    val id: Int? = null,
    val seenAt: String? = null,
    val updatedAt: String? = null,
    val archivedAt: String? = null,
) : Parcelable {

    /**
     * True when seenAt is null or empty, so a seenAt of "" still counts as unseen.
     */
    val unseen: Boolean
        get() = this.seenAt.isNullOrEmpty()

    fun isComment(): Boolean {
        // A null event gives false, since null never equals the exact string "commented".
        return event?.eventType == "commented"
    }

    fun type(): ResourceType? {
        // Eleven constants are matched by comparing each one's type string with itemType; a null
        // or unmatched itemType returns null.
        val type = event?.itemType

        return when (type) {
            ResourceType.CONTACT.type -> ResourceType.CONTACT
            ResourceType.EQUIPMENT.type -> ResourceType.EQUIPMENT
            ResourceType.FUEL_ENTRY.type -> ResourceType.FUEL_ENTRY
            ResourceType.ISSUE.type -> ResourceType.ISSUE
            ResourceType.SERVICE_ENTRY.type -> ResourceType.SERVICE_ENTRY
            ResourceType.SERVICE_REMINDER.type -> ResourceType.SERVICE_REMINDER
            ResourceType.SUBMITTED_INSPECTION_FORM.type -> ResourceType.SUBMITTED_INSPECTION_FORM
            ResourceType.VEHICLE.type -> ResourceType.VEHICLE
            ResourceType.VEHICLE_RENEWAL_REMINDER.type -> ResourceType.VEHICLE_RENEWAL_REMINDER
            ResourceType.VEHICLE_ASSIGNMENT.type -> ResourceType.VEHICLE_ASSIGNMENT
            ResourceType.WORK_ORDER.type -> ResourceType.WORK_ORDER
            else -> null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        // The marker tells createFromParcel whether to read a nested object; writeString needs no
        // marker because Parcel strings can already carry null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
        // A nullable Int needs the same marker, because writeInt alone cannot express null.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(seenAt)
        parcel.writeString(updatedAt)
        parcel.writeString(archivedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        /**
         * Reads createdAt, data, event, id, seenAt, updatedAt and archivedAt in the order
         * writeToParcel wrote them. Changing either side alone shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<NotificationData>().createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcelableCreator<NotificationEvent>().createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
