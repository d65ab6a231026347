/*
 * Holds one notification reminder's time, advance notice, memberships and a destroy flag, and
 * converts it to and from a Parcel by hand. writeToParcel and Creator.createFromParcel must handle
 * fields in the same order: the id, then remindAt, then a presence flag and the advance notice,
 * then the membership count and each membership, then a presence flag and the destroy value. Gson
 * names the destroy field "_destroy".
 */
package com.norletix.go_app.models.notifications

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.domain.model.Id

data class NotificationReminderAttributes(
    val id: Id = Id.LocalId(),
    val remindAt: String? = null,
    val advancedNoticeInSeconds: Int? = null,
    val notificationReminderAccountMembershipsAttributes: List<AccountMembership> = listOf(),
    @SerializedName("_destroy")
    var destroy: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeString(remindAt)

        // Nullable values are preceded by a presence flag
        advancedNoticeInSeconds?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run {
            dest.writeInt(0)
        }

        // The count goes first so the reader knows how many memberships follow; an empty list
        // writes just 0.
        dest.writeInt(notificationReminderAccountMembershipsAttributes.size)
        notificationReminderAccountMembershipsAttributes.onEach {
            it.writeToParcel(dest, flags)
        }

        // A set value writes two ints, the flag 1 and then 1 or 0, so false becomes 1,0; null
        // writes a single 0.
        destroy?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NotificationReminderAttributes> {
        override fun createFromParcel(parcel: Parcel): NotificationReminderAttributes {
            // The non-null assertion throws if the parcel holds a null id.
            val id = parcel.readParcelable<Id>(
                NotificationReminderAttributes::class.java.classLoader,
            )!!

            val remindAt = parcel.readString()

            var advancedNoticeInSeconds: Int? = null
            // A flag of 0 leaves the value null; otherwise the next int is the value.
            if (parcel.readInt() != 0) {
                advancedNoticeInSeconds = parcel.readInt()
            }

            val accountMembershipAttributesSize = parcel.readInt()
            val accountMembershipAttributes = mutableListOf<AccountMembership>()
            repeat(accountMembershipAttributesSize) {
                accountMembershipAttributes.add(AccountMembership.CREATOR.createFromParcel(parcel))
            }

            // This mirrors the writer: the ints 1,0 give false, and a single 0 gives null.
            val destroy = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            return NotificationReminderAttributes(
                id,
                remindAt,
                advancedNoticeInSeconds,
                accountMembershipAttributes,
                destroy
            )
        }

        override fun newArray(size: Int): Array<NotificationReminderAttributes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationReminderAttributes> = Creator()
    }
}
