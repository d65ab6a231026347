/*
 * Holds a work order status record with all-nullable fields, lets it pass between Android
 * components as a Parcelable, and lets it appear in selection lists through Selectable.
 * writeToParcel writes the eleven fields in declaration order, and the Parcel constructor reads
 * them back in that same order, so the two must change together. Each nullable Int or Boolean is
 * preceded by an int flag, while strings are written directly because Parcel string calls handle
 * null themselves.
 */
package com.norletix.go_app.models.work_order_status

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

/**
 * Every field defaults to null, so an instance can be built from any subset of values.
 */
data class WorkOrderStatus(
        val accountId: Int? = null,
        val color: String? = null,
        val completed: Boolean? = null,
        val createdAt: String? = null,
        val default: Boolean? = null,
        val description: String? = null,
        val id: Int? = null,
        val name: String? = null,
        val position: Int? = null,
        val updatedAt: String? = null,
        val workOrdersCount: Int? = null
) : Parcelable, Selectable {

    // Nullable non-string values are preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * The list label is the status name, and it is null when name is null.
     */
    override fun displayText(): String? = name

    override fun id(): Int? = id

    /**
     * For example, completed = false writes 1 and then 0, while completed = null writes only 0, so
     * the reader sees the flag and skips the value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountId!!)
        }
        parcel.writeString(color)
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader maps any nonzero int back to true.
            parcel.writeInt(if (completed == true) 1 else 0)
        }
        parcel.writeString(createdAt)
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (default == true) 1 else 0)
        }
        parcel.writeString(description)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position!!)
        }
        parcel.writeString(updatedAt)
        if (workOrdersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workOrdersCount!!)
        }
    }

    /**
     * Zero means the contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because Parcelable lookup expects a static field with that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<WorkOrderStatus> {
        override fun createFromParcel(parcel: Parcel): WorkOrderStatus = WorkOrderStatus(parcel)

        override fun newArray(size: Int): Array<WorkOrderStatus?> = arrayOfNulls(size)
    }
}
