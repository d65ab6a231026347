/*
 * Carries four nullable work order tallies for the Counts interface, with mine read from the
 * my_expanded JSON key, and makes them Parcelable. writeToParcel and createFromParcel must use the
 * same field order: assigned, mine, unassigned, watching.
 */
package com.norletix.go_app.models.work_order

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.models.Counts

data class WorkOrderCounts(
        override val assigned: Int? = null,
        @SerializedName("my_expanded")
        override val mine: Int? = null,
        override val unassigned: Int? = null,
        override val watching: Int? = null) : Counts, Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<WorkOrderCounts> {

            override fun createFromParcel(parcel: Parcel): WorkOrderCounts {
                // Each field first reads a presence flag. Zero means null and no value follows;
                // otherwise the next int is the value, so 1 then 7 gives 7.
                return WorkOrderCounts(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<WorkOrderCounts?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a 0 flag for null, or a 1 flag followed by the value, so a null field takes one int
     * and a set field takes two.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (assigned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(assigned)
        }

        if (mine == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mine)
        }

        if (unassigned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unassigned)
        }

        if (watching == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(watching)
        }
    }
}
