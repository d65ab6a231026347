/*
 * Describes a reminder with an optional time string, an optional advance notice in seconds, its
 * account memberships and an optional destroy marker, and moves it through a Parcel. Each nullable
 * number or Boolean is preceded by a presence flag int. The membership list is a count followed by
 * each AccountMembership's own layout. Because of this, the constructor must read fields in
 * exactly the write order. toAttributes copies the fields one by one onto
 * NotificationReminderAttributes.
 */
package com.norletix.go_app.models.notifications

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.domain.model.Id

data class NotificationReminder(
    val id: Id = Id.LocalId(),
    val remindAt: String? = null,
    val advancedNoticeInSeconds: Int? = null,
    val notificationReminderAccountMemberships: List<AccountMembership> = emptyList(),
    var destroy: Boolean? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(NotificationReminder::class.java.classLoader) as Id,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        mutableListOf<AccountMembership>().apply {
            repeat(parcel.readInt()) {
                // Each membership reads its own id, number and destroy entries, so this nested
                // layout must stay in step with AccountMembership.writeToParcel.
                add(AccountMembership.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(id, flags)
        parcel.writeString(remindAt)
        parcel.writeInt(if (advancedNoticeInSeconds == null) 0 else 1)
        advancedNoticeInSeconds?.let { parcel.writeInt(it) }
        parcel.writeInt(notificationReminderAccountMemberships.count())
        for (notificationReminderAccountMembership in notificationReminderAccountMemberships) {
            notificationReminderAccountMembership.writeToParcel(parcel, flags)
        }
        if (destroy  == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (destroy!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationReminder> {
        override fun createFromParcel(parcel: Parcel): NotificationReminder = NotificationReminder(parcel)

        override fun newArray(size: Int): Array<NotificationReminder?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The memberships list is passed as the memberships-attributes argument without being converted.
 */
fun NotificationReminder.toAttributes(): NotificationReminderAttributes {
    return NotificationReminderAttributes(
        id = id,
        remindAt = remindAt,
        advancedNoticeInSeconds = advancedNoticeInSeconds,
        notificationReminderAccountMembershipsAttributes = notificationReminderAccountMemberships,
        destroy = destroy
    )
}
