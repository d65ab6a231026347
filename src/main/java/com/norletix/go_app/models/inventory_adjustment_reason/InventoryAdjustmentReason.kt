/*
 * Models an adjustment reason that can be offered in a selection list and passed between Android
 * components in a Parcel. Selectable reads its id and name. writeToParcel writes the fields in a
 * fixed order, and CREATOR must read them back in that same order.
 */
package com.norletix.go_app.models.inventory_adjustment_reason

import android.os.Parcel
import android.os.Parcelable

import com.norletix.go.common.model.Selectable

data class InventoryAdjustmentReason(
    val accountId: Int? = null,
    val createdAt: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val inventoryJournalEntriesCount: Int? = null,
    val name: String? = null,
    val updatedAt: String? = null
) : Selectable, Parcelable {
    override fun id(): Int? {
        return id
    }

    /**
     * The name, not the description, is the text shown for selection. It is null when no name is
     * set.
     */
    override fun displayText(): String? {
        return name
    }

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        }
        parcel.writeString(createdAt)
        parcel.writeString(description)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (inventoryJournalEntriesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inventoryJournalEntriesCount)
        }
        parcel.writeString(name)
        parcel.writeString(updatedAt)
    }

    /**
     * Returns 0 because the fields are only ints and strings, with no file descriptors that would
     * need a content flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoryAdjustmentReason> {
        override fun createFromParcel(parcel: Parcel): InventoryAdjustmentReason {
            // Each ternary reads the presence flag first, then reads the value only when the flag
            // is not 0. A null id takes up one int and a set id takes up two, so changing the
            // order of fields here or in writeToParcel alone would misread every field after it.
            return InventoryAdjustmentReason(
                accountId = if (parcel.readInt() == 0) null else parcel.readInt(),
                createdAt = parcel.readString(),
                description = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                inventoryJournalEntriesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                updatedAt = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InventoryAdjustmentReason?> {
            return arrayOfNulls(size)
        }
    }
}
