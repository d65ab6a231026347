/*
 * Groups one or more work order sub line items under one group key, taking display fields from the
 * first item and recomputing sums over all items on each read. The two from factories build the
 * set from copies of the given items, so it holds copies rather than the caller's instances.
 * writeToParcel and Creator must keep the same field order, with an int flag of 0 or 1 before each
 * nullable nested object and a count before the item list.
 */
package com.norletix.go_app.models.work_order_sub_line_item

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.part.Part

@StabilityInferred(parameters = 0)
data class InventorySet(
    val isNew: Boolean,
    val type: WorkOrderSubLineItem.ItemType?,
    val groupKey: String,
    val title: String,
    val subTitle: String?,
    val part: Part?,
    val workOrderLineItemId: Id?,
    val partLocationDetailId: Int?,
    val description: String?,
    val defaultImageUrl: String?,
    val items: List<WorkOrderSubLineItem> = emptyList(),
    val convertedFrom: WorkOrderSubLineItem? = null
) : Parcelable {
    /**
     * Recomputed on every access. Null available quantities add 0.0, and an empty set gives 0.0.
     */
    val availableQuantity get(): Double {
        var availableQuantity = 0.0
        items.forEach {
            availableQuantity += (it.availableQuantity ?: 0.0)
        }
        return availableQuantity
    }
    /**
     * Only items with a non-null id are collected, so the result can be shorter than items.
     */
    val ids get(): List<Id> {
        val ids = mutableListOf<Id>()
        items.forEach { item ->
            item.id?.let {
                ids.add(it)
            }
        }
        return ids
    }
    val lastPosition get(): Int {
        // Uses the last item in list order, not the largest position. Falls back to 10000 when
        // items is empty.
        return ((items.lastOrNull())?.position ?: 10000)
    }
    val lineItem get(): WorkOrderSubLineItem {
        // Throws NoSuchElementException when items is empty.
        return items.first()
    }
    val nextPosition get(): Int {
        // For example, a last position of 10003 gives 10004, and an empty set gives 10001.
        return lastPosition + 1
    }
    val quantity get(): Double {
        var quantity = 0.0
        items.forEach {
            // Null quantities count as 0.0.
            quantity += (it.quantity ?: 0.0)
        }
        return quantity
    }
    val subTotal get(): Double {
        var subTotal = 0.0
        items.forEach {
            // Sums each item's own subtotal() with no further rounding here.
            subTotal += it.subtotal()
        }
        return subTotal
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int because Creator reads it back with readInt and treats
        // any nonzero value as true.
        parcel.writeInt(if (isNew) 1 else 0)
        // Flag 0 means null. Flag 1 is followed by the nested object's fields, which Creator reads
        // only after seeing a nonzero flag.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
        parcel.writeString(groupKey)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (part == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            part.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(workOrderLineItemId, flags)
        if (partLocationDetailId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partLocationDetailId)
        }
        parcel.writeString(description)
        parcel.writeString(defaultImageUrl)
        // The size goes first so Creator knows how many items to read back.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (convertedFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            convertedFrom.writeToParcel(parcel, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventorySet> = Creator()

        fun from(
            workOrderSubLineItem: WorkOrderSubLineItem,
            convertedFrom: WorkOrderSubLineItem? = null
        ): InventorySet {
            // Works on a copy rather than the caller's instance.
            val copy = workOrderSubLineItem.copy()
            // error() throws IllegalStateException when the item has no group key, because
            // groupKey is non-null here.
            return InventorySet(
                isNew = copy.id is Id.LocalId,
                type = copy.type(),
                groupKey = copy.groupKey ?: error("groupKey is required"),
                title = copy.itemName ?: "",
                subTitle = copy.part?.displayText(),
                part = copy.part?.copy(),
                workOrderLineItemId = copy.workOrderLineItemId,
                partLocationDetailId = copy.partLocationDetailId,
                defaultImageUrl = copy.part?.defaultImageUrl,
                description = copy.description,
                items = listOf(copy),
                convertedFrom = convertedFrom
            )
        }

        fun from(workOrderSubLineItems: List<WorkOrderSubLineItem>): InventorySet {
            // Display fields come from the first element, so an empty list throws
            // NoSuchElementException. convertedFrom is left null in this overload.
            val copy = workOrderSubLineItems.first().copy()
            val items = workOrderSubLineItems.map {
                it.copy()
            }
            return InventorySet(
                isNew = copy.id is Id.LocalId,
                type = copy.type(),
                groupKey = copy.groupKey ?: error("groupKey is required"),
                title = copy.itemName ?: "",
                subTitle = copy.part?.displayText(),
                part = copy.part?.copy(),
                workOrderLineItemId = copy.workOrderLineItemId,
                partLocationDetailId = copy.partLocationDetailId,
                defaultImageUrl = copy.part?.defaultImageUrl,
                description = copy.description,
                items = items
            )
        }
    }

    class Creator : Parcelable.Creator<InventorySet> {
        override fun createFromParcel(parcel: Parcel): InventorySet {
            val isNew = parcel.readInt() != 0
            // Each nullable nested object is read only when its flag is nonzero, which mirrors
            // writeToParcel.
            val type = if (parcel.readInt() == 0) null else WorkOrderSubLineItem.ItemType.CREATOR.createFromParcel(parcel)
            val groupKey = parcel.readString()
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val part = if (parcel.readInt() == 0) null else Part.CREATOR.createFromParcel(parcel)
            // This class's loader is passed so the Id subtype written by writeParcelable can be
            // found.
            val workOrderLineItemId = parcel.readParcelable<Id>(InventorySet::class.java.classLoader)
            val partLocationDetailId = if (parcel.readInt() == 0) null else parcel.readInt()
            val description = parcel.readString()
            val defaultImageUrl = parcel.readString()
            val items = mutableListOf<WorkOrderSubLineItem>()
            // Reads the count written before the items, then reads that many items in order.
            repeat(parcel.readInt()) {
                items.add(WorkOrderSubLineItem.CREATOR.createFromParcel(parcel))
            }
            val convertedFrom = if (parcel.readInt() == 0) null else WorkOrderSubLineItem.CREATOR.createFromParcel(parcel)
            // writeToParcel writes groupKey and title from non-null fields, so the !! checks hold
            // for parcels it produced.
            return InventorySet(
                isNew = isNew,
                type = type,
                groupKey = groupKey!!,
                title = title!!,
                subTitle = subTitle,
                part = part,
                workOrderLineItemId = workOrderLineItemId,
                partLocationDetailId = partLocationDetailId,
                description = description,
                defaultImageUrl = defaultImageUrl,
                items = items,
                convertedFrom = convertedFrom
            )
        }

        override fun newArray(size: Int): Array<InventorySet?> {
            return arrayOfNulls(size)
        }
    }
}
