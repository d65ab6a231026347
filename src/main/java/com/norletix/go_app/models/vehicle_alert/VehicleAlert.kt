/*
 * Holds one vehicle alert as nullable raw fields, turns its stored string codes into enums, and
 * lets Android pass it between components as a Parcel. alertType() and dueType() map the strings
 * to enum values by exact key, while writeToParcel and Creator.createFromParcel must handle fields
 * in the same order.
 */
package com.norletix.go_app.models.vehicle_alert

import android.os.Parcel
import android.os.Parcelable

data class VehicleAlert(
    val alertType: String? = null,
    val dueAt: String? = null,
    val dueMeterValue: Double? = null,
    val dueSecondaryMeterValue: Double? = null,
    val dueType: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val vehicleId: Int? = null
) : Parcelable {

    enum class AlertType(val key: String) {
        INSPECTION_FORM("inspection_form"),
        ISSUE("issue"),
        SERVICE_REMINDER("service_reminder"),
        VEHICLE_RENEWAL_REMINDER("vehicle_renewal_reminder"),
        /**
         * UNDEFINED is returned for null or for any string that matches no other key.
         */
        UNDEFINED("");
    }

    enum class DueType(val key: String) {
        DUE_SOON("due_soon"),
        /**
         * OPEN's key differs from its name, so a dueType of "open" maps to UNDEFINED.
         */
        OPEN("open_issue"),
        OVERDUE("overdue"),
        UNDEFINED("");
    }

    /**
     * Example: "issue" gives ISSUE, while null or "Issue" gives UNDEFINED, because matching is
     * exact and case-sensitive.
     */
    fun alertType(): AlertType {
        return when (alertType) {
            AlertType.INSPECTION_FORM.key -> AlertType.INSPECTION_FORM
            AlertType.ISSUE.key -> AlertType.ISSUE
            AlertType.SERVICE_REMINDER.key -> AlertType.SERVICE_REMINDER
            AlertType.VEHICLE_RENEWAL_REMINDER.key -> AlertType.VEHICLE_RENEWAL_REMINDER
            else -> AlertType.UNDEFINED
        }
    }

    fun dueType(): DueType {
        return when (dueType) {
            DueType.DUE_SOON.key -> DueType.DUE_SOON
            DueType.OPEN.key -> DueType.OPEN
            DueType.OVERDUE.key -> DueType.OVERDUE
            else -> DueType.UNDEFINED
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alertType)
        dest.writeString(dueAt)
        // Each nullable number is written as a 0/1 flag, followed by the value only when the flag
        // is 1, so null survives the round trip.
        if (dueMeterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(dueMeterValue)
        }

        if (dueSecondaryMeterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(dueSecondaryMeterValue)
        }

        dest.writeString(dueType)

        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        dest.writeString(name)

        if (vehicleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleId)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or reordering a field
     * needs both sides changed, or later values are read out of step.
     */
    class Creator : Parcelable.Creator<VehicleAlert> {
        override fun createFromParcel(parcel: Parcel): VehicleAlert {
            return VehicleAlert(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VehicleAlert?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleAlert> = Creator()
    }
}
