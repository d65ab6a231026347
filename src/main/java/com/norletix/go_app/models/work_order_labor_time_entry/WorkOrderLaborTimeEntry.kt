/*
 * Packs one work order labor time entry into an Android Parcel and rebuilds it from one.
 * writeToParcel writes the fields in declaration order, and the private Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Adding, removing or reordering a
 * field means changing both sides together. The data map is written as a size followed by key and
 * value pairs.
 */
package com.norletix.go_app.models.work_order_labor_time_entry

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.domain.model.Id
import com.google.gson.annotations.SerializedName

/**
 * destroy is serialized by Gson under the key _destroy, and an entry built without an id gets a
 * new Id.LocalId.
 */
data class WorkOrderLaborTimeEntry(
    val accountId: Int? = null,
    var active: Boolean? = null,
    val contactId: Int? = null,
    var createdAt: String? = null,
    var data: HashMap<String, Any>? = null,
    @field:SerializedName("_destroy")
    var destroy: Boolean = false,
    var endedAt: String? = null,
    val id: Id = Id.LocalId(),
    val laborableType: String? = null,
    val laborableId: Int? = null,
    var startedAt: String? = null,
    var updatedAt: String? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<WorkOrderLaborTimeEntry> {

        public override fun createFromParcel(parcel: Parcel): WorkOrderLaborTimeEntry =
            WorkOrderLaborTimeEntry(parcel)

        public override fun newArray(size: Int): Array<WorkOrderLaborTimeEntry?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Android looks up this static CREATOR field by name, so JvmField is needed to expose it
         * as a plain field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkOrderLaborTimeEntry> = Creator()

        @Suppress("UNCHECKED_CAST")
        private fun readHashMap(parcel: Parcel): HashMap<String, Any> {
            // The count written first by writeHashMapToParcel says how many key and value pairs
            // follow, so a count of 0 yields an empty map.
            val size = parcel.readInt()
            val hashMap = HashMap<String?, Any?>(size)
            for (i in 0 until size) {
                val key = parcel.readString()
                val value = parcel.readValue(WorkOrderLaborTimeEntry::class.java.classLoader)
                hashMap[key] = value
            }
            // readString and readValue can return null, so the map is built with nullable types,
            // and this cast to non-null types is not checked at runtime.
            return hashMap as HashMap<String, Any>
        }
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    private constructor(parcel: Parcel) : this(
        accountId = if (parcel.readInt() == 0) null else parcel.readInt(),
        active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        contactId = if (parcel.readInt() == 0) null else parcel.readInt(),
        createdAt = parcel.readString(),
        data = if (parcel.readInt() == 0) null else readHashMap(parcel),
        destroy = parcel.readInt() != 0,
        endedAt = parcel.readString(),
        id = parcel.readParcelable<Id>(WorkOrderLaborTimeEntry::class.java.classLoader)!!,
        laborableType = parcel.readString(),
        laborableId = if (parcel.readInt() != 0) parcel.readInt() else null,
        startedAt = parcel.readString(),
        updatedAt = parcel.readString()
    )

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        accountId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        active?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        contactId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(createdAt)
        data?.let {
            dest.writeInt(1)
            writeHashMapToParcel(dest, it)
        } ?: dest.writeInt(0)
        // destroy is non-null, so it is written as 1 or 0 with no presence flag.
        dest.writeInt(if (destroy) 1 else 0)
        dest.writeString(endedAt)
        // The reader asserts with !! that this value is non-null, which holds because id is a
        // non-null property.
        dest.writeParcelable(id, flags)
        dest.writeString(laborableType)
        laborableId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(startedAt)
        dest.writeString(updatedAt)
    }

    private fun writeHashMapToParcel(parcel: Parcel, hashMap: HashMap<String, Any>) {
        parcel.writeInt(hashMap.size)
        for ((key, value) in hashMap) {
            parcel.writeString(key)
            // writeValue tags each value with its type so that readValue can restore it, and it
            // throws for a type that Parcel cannot write.
            parcel.writeValue(value)
        }
    }

    public override fun describeContents(): Int = 0
}
