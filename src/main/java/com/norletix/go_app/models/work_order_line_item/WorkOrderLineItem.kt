/*
 * Models one line of a work order for JSON (through Gson) and for Android parcels, together with
 * its VMRS classification, its sub line items and a tree of child line items. subLineItems() sorts
 * the sub line items and links each one back to this item. laborSubLineItems() and
 * partsSubLineItems() split that list by type, and refreshTotalFromSubLineItems() uses them to
 * recompute laborCost, partsCost and subtotal. The private Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, so a field added to one must be added at the same
 * place in the other. The companion builds new items from a ServiceTask.
 */
package com.norletix.go_app.models.work_order_line_item

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyOpportunityAttr
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyOpportunityDto
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.service_task.ServiceTaskGroup
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsModel
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class WorkOrderLineItem(
    var createdAt: String? = null,
    var _destroy: Boolean? = null,
    var description: String? = null,
    var id: Id = Id.LocalId(),
    var issues: List<Issue>? = null,
    var issueIds: Set<Int> = emptySet(),
    val itemDescription: String? = null,
    var itemId: Int? = null,
    var itemName: String? = null,
    var itemType: String? = null,
    var laborCost: Double? = null,
    var laborTimeEntries: List<WorkOrderLaborTimeEntry>? = null,
    var laborTimeEntriesAttributes: List<WorkOrderLaborTimeEntry>? = null,
    var partsCost: Double? = null,
    var subtotal: Double? = null,
    var type: String? = null,
    var updatedAt: String? = null,
    var position: Int? = null,
    override var vmrsReasonForRepairId: Int? = null,
    override var vmrsReasonForRepair: VmrsReasonForRepair? = null,
    override var vmrsSystemGroupId: Int? = null,
    override var vmrsSystemGroup: VmrsSystemGroup? = null,
    override var vmrsSystemId: Int? = null,
    override var vmrsSystem: VmrsSystem? = null,
    override var vmrsAssemblyId: Int? = null,
    override var vmrsAssembly: VmrsAssembly? = null,
    override var vmrsComponentId: Int? = null,
    override var vmrsComponent: VmrsComponent? = null,
    @SerializedName("vehicle_warranty_opportunities")
    var vehicleWarrantyOpportunities: List<VehicleWarrantyOpportunityDto>? = null,
    @SerializedName("vehicle_warranty_opportunities_attributes")
    var vehicleWarrantyOpportunitiesAttributes: List<VehicleWarrantyOpportunityAttr>? = null,
    var workOrderLaborLineItemsAttributes: List<WorkOrderSubLineItem>? = null,
    var workOrderPartLineItemsAttributes: List<WorkOrderSubLineItem>? = null,
    var workOrderSubLineItems: List<WorkOrderSubLineItem>? = null,
    var workOrderSubLineItemsAttributes: List<WorkOrderSubLineItem>? = null,
    @SerializedName("work_order_line_item_id")
    override var parentTaskId: Id? = null,
    @SerializedName("work_order_line_items_attributes")
    override var subtasks: MutableList<WorkOrderLineItem> = ArrayList(),
) : Parcelable, Selectable, VmrsModel, ServiceTaskGroup<WorkOrderLineItem> {

    // Reads the fields in the order written by writeToParcel.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readParcelable<Id>(WorkOrderLineItem::class.java.classLoader)!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            // Nullable lists are encoded as a presence int (0 means null, and nothing else
            // follows), then a count, then each element. Issues are read with readParcelable
            // because writeToParcel writes them with writeParcelable, which includes the class
            // header that readParcelable expects.
            mutableListOf<Issue>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable<Issue>(WorkOrderLineItem::class.java.classLoader)!!)
                }
            }
        },
        mutableSetOf<Int>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<WorkOrderLaborTimeEntry>().apply {
                repeat(parcel.readInt()) {
                    // Time entries are written inline with writeToParcel rather than
                    // writeParcelable, so they must be read back through the CREATOR directly.
                    // readParcelable here would misread the stream.
                    add(WorkOrderLaborTimeEntry.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<WorkOrderLaborTimeEntry>().apply {
                repeat(parcel.readInt()) {
                    add(WorkOrderLaborTimeEntry.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else VmrsReasonForRepair.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else VmrsSystemGroup.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else VmrsSystem.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else VmrsAssembly.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else VmrsComponent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<VehicleWarrantyOpportunityDto>().apply {
                repeat(parcel.readInt()) {
                    // parcelableCreator looks up the creator that kotlinx.parcelize supplies for
                    // the class, matching the inline dto.writeToParcel calls on the writing side.
                    add(parcelableCreator<VehicleWarrantyOpportunityDto>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<VehicleWarrantyOpportunityAttr>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<VehicleWarrantyOpportunityAttr>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<WorkOrderSubLineItem>().apply {
                repeat(parcel.readInt()) {
                    add(WorkOrderSubLineItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<WorkOrderSubLineItem>().apply {
                repeat(parcel.readInt()) {
                    add(WorkOrderSubLineItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<WorkOrderSubLineItem>().apply {
                repeat(parcel.readInt()) {
                    add(WorkOrderSubLineItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<WorkOrderSubLineItem>().apply {
                repeat(parcel.readInt()) {
                    add(WorkOrderSubLineItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readParcelable<Id>(WorkOrderLineItem::class.java.classLoader),
        mutableListOf<WorkOrderLineItem>().apply {
            repeat(parcel.readInt()) {
                // Each subtask is read by this same CREATOR, so nested subtasks are rebuilt
                // recursively to whatever depth was written. Subtasks carry no presence flag, only
                // a count.
                add(CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    // Returns 0, so the parcel is declared to carry no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The list text for a Selectable is itemName and can be null.
    override fun displayText(): String? = itemName

    // Two line items are equal when they are the same object or their ids are equal. super.equals
    // is Any's identity check, which has already failed, so in practice equality depends only on
    // id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkOrderLineItem) return false

        id?.let {
            if (it == other.id)
                return true
        }

        return super.equals(other)
    }

    // Hashes only id, consistent with equals. Because id is a var, reassigning it after the item
    // is placed in a hash-based collection changes this value.
    override fun hashCode(): Int = id.hashCode()

    // Returns whatever Id.intValue() yields; the return type allows null.
    override fun id(): Int? = id.intValue()

    // Only the string "ServiceTask" maps to a value; any other itemType, including null, returns
    // null.
    fun itemType(): ItemType? =
        when (itemType) {
            ItemType.SERVICE_TASK.itemType -> ItemType.SERVICE_TASK
            else -> null
        }

    // Keeps the CONTACT-typed sub line items in the position order from subLineItems(). Returns
    // null when workOrderSubLineItems is null and an empty list when nothing matches.
    fun laborSubLineItems(): List<WorkOrderSubLineItem>? =
        this.subLineItems()?.filter { it.type() == WorkOrderSubLineItem.ItemType.CONTACT }

    // There is no duplicate check: linking the same child twice adds it twice to the parent's
    // subtasks.
    fun linkToParent(workOrderLineItem: WorkOrderLineItem) {
        this.parentTaskId = workOrderLineItem.id
        workOrderLineItem.subtasks.add(this)
    }

    // Same as the labor filter but keeps PART-typed items, then sorts again by position.
    fun partsSubLineItems(): List<WorkOrderSubLineItem>? =
        this.subLineItems()?.filter { it.type() == WorkOrderSubLineItem.ItemType.PART }?.sortedBy { it.position }

    // For each category, a non-empty list sets that cost to the sum of its items' subtotal(). An
    // empty list leaves the cost unchanged unless changedSubLineItem has that type, in which case
    // the cost becomes 0. A null workOrderSubLineItems leaves both costs alone. Example: labor
    // subtotals 40 and 60, no parts, old partsCost 25. With a PART changedSubLineItem this gives
    // laborCost 100, partsCost 0 and subtotal 100. With no changed item, partsCost stays 25 and
    // subtotal becomes 125.
    fun refreshTotalFromSubLineItems(changedSubLineItem: WorkOrderSubLineItem? = null) {
        val laborSubLineItems = this.laborSubLineItems()
        val partsSubLineItems = this.partsSubLineItems()

        if (laborSubLineItems?.isNotEmpty() == true)
            laborCost = 0.0

        if (partsSubLineItems?.isNotEmpty() == true)
            partsCost = 0.0

        var newLaborTotal: Double? = null
        laborSubLineItems?.let {
            if (it.isEmpty()) {
                if (changedSubLineItem?.type() == WorkOrderSubLineItem.ItemType.CONTACT)
                    newLaborTotal = 0.0
            } else {
                newLaborTotal = 0.0
            }

            // newLaborTotal is only non-null here when it was set to 0.0 above, so the fold starts
            // at zero. Folding an empty list returns that 0.0.
            newLaborTotal?.let { total ->
                newLaborTotal = laborSubLineItems.fold(total) { acc, lineItem -> acc + lineItem.subtotal() }
            }
        }

        var newPartsTotal: Double? = null
        partsSubLineItems?.let {
            if (it.isEmpty()) {
                if (changedSubLineItem?.type() == WorkOrderSubLineItem.ItemType.PART)
                    newPartsTotal = 0.0
            } else {
                newPartsTotal = 0.0
            }

            // Mirrors the labor fold: sums the subtotal() of every part onto the 0.0 start.
            newPartsTotal?.let { total ->
                newPartsTotal = partsSubLineItems.fold(total) { acc, lineItem -> acc + lineItem.subtotal() }
            }
        }

        newLaborTotal?.let {
            laborCost = it
        }

        newPartsTotal?.let {
            partsCost = it
        }

        // Always recomputed, treating a null cost as 0.0, so subtotal is set even when neither
        // cost changed.
        subtotal = (laborCost ?: 0.0) + (partsCost ?: 0.0)
    }

    // Each call invokes linkLineItem(this) on every stored sub line item before returning. The
    // labor and parts queries therefore repeat that step every time. sortedBy returns a new,
    // stable-sorted list, and items with a null position come first.
    fun subLineItems(): List<WorkOrderSubLineItem>? {
        workOrderSubLineItems?.forEach { subLineItem ->
            subLineItem.linkLineItem(this)
        }

        return workOrderSubLineItems?.sortedBy { it.position }
    }

    // Replaces the stored item whose id equals subLineItem.id, or appends it when none matches. A
    // new list is assigned on every call rather than mutating the old one.
    fun updateSubLineItem(subLineItem: WorkOrderSubLineItem) {
        workOrderSubLineItems = if (workOrderSubLineItems.isNullOrEmpty()) {
            listOf(subLineItem)
        } else {
            // We need to check if the item is already present and update it
            // If it's not present, we'll add it.
            val updatedList = mutableListOf<WorkOrderSubLineItem>()
            updatedList.addAll(workOrderSubLineItems ?: listOf())

            // indexOfFirst yields -1 when no id matches, which falls outside the range check below
            // and leads to an append.
            val index = updatedList.indexOfFirst { it.id == subLineItem.id }
            if (index in 0..<updatedList.size)
                updatedList[index] = subLineItem
            else
                updatedList.add(subLineItem)

            // Returns a read-only copy so later edits go through this method again.
            updatedList.toList()
        }
    }

    // The write order here is the read order in the Parcel constructor; changing either without
    // the other shifts every following field.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(createdAt)
        // A nullable Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        if (_destroy == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (_destroy!!) 1 else 0)
        }
        dest.writeString(description)
        // id is written with writeParcelable, matching the readParcelable call followed by !! on
        // the reading side.
        dest.writeParcelable(id, flags)
        if (issues == null) dest.writeInt(0) else {
            dest.writeInt(1)
            val issuesSize = issues?.size
            dest.writeInt(issuesSize ?: 0)
            issues?.forEach { issue ->
                dest.writeParcelable(issue, flags)
            }
        }
        // The count comes first so the reader knows how many ints to consume.
        val issueIdsSize = issueIds.size
        dest.writeInt(issueIdsSize)
        issueIds.forEach { dest.writeInt(it) }
        dest.writeString(itemDescription)
        if (itemId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(itemId!!)
        }
        dest.writeString(itemName)
        dest.writeString(itemType)
        if (laborCost == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(laborCost!!)
        }
        if (laborTimeEntries == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(laborTimeEntries?.size ?: 0)
            // Inline writeToParcel leaves no class header, which is why the reader calls the
            // CREATOR directly.
            laborTimeEntries?.forEach { workOrderlaborTimeEntry ->
                workOrderlaborTimeEntry.writeToParcel(dest, flags)
            }
        }
        if (laborTimeEntriesAttributes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(laborTimeEntriesAttributes?.size ?: 0)
            laborTimeEntriesAttributes?.forEach { workOrderlaborTimeEntry ->
                workOrderlaborTimeEntry.writeToParcel(dest, flags)
            }
        }
        if (partsCost == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(partsCost!!)
        }
        if (subtotal == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(subtotal!!)
        }
        dest.writeString(type)
        dest.writeString(updatedAt)
        if (position == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(position!!)
        }
        // Each VMRS id and object pair is written id first, then object, each with its own
        // presence flag, so either can be null independently.
        if (vmrsReasonForRepairId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(vmrsReasonForRepairId!!)
        }
        if (vmrsReasonForRepair == null) dest.writeInt(0) else {
            dest.writeInt(1)
            vmrsReasonForRepair?.writeToParcel(dest, flags)
        }
        if (vmrsSystemGroupId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(vmrsSystemGroupId!!)
        }
        if (vmrsSystemGroup == null) dest.writeInt(0) else {
            dest.writeInt(1)
            vmrsSystemGroup?.writeToParcel(dest, flags)
        }
        if (vmrsSystemId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(vmrsSystemId!!)
        }
        if (vmrsSystem == null) dest.writeInt(0) else {
            dest.writeInt(1)
            vmrsSystem?.writeToParcel(dest, flags)
        }
        if (vmrsAssemblyId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(vmrsAssemblyId!!)
        }
        if (vmrsAssembly == null) dest.writeInt(0) else {
            dest.writeInt(1)
            vmrsAssembly?.writeToParcel(dest, flags)
        }
        if (vmrsComponentId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(vmrsComponentId!!)
        }
        if (vmrsComponent == null) dest.writeInt(0) else {
            dest.writeInt(1)
            vmrsComponent?.writeToParcel(dest, flags)
        }
        if (vehicleWarrantyOpportunities == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(vehicleWarrantyOpportunities?.size ?: 0)
            vehicleWarrantyOpportunities?.forEach { dto ->
                dto.writeToParcel(dest, flags)
            }
        }
        if (vehicleWarrantyOpportunitiesAttributes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(vehicleWarrantyOpportunitiesAttributes?.size ?: 0)
            vehicleWarrantyOpportunitiesAttributes?.forEach { dto ->
                dto.writeToParcel(dest, flags)
            }
        }
        if (workOrderLaborLineItemsAttributes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(workOrderLaborLineItemsAttributes?.size ?: 0)
            workOrderLaborLineItemsAttributes?.forEach { dto ->
                dto.writeToParcel(dest, flags)
            }
        }
        if (workOrderPartLineItemsAttributes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(workOrderPartLineItemsAttributes?.size ?: 0)
            workOrderPartLineItemsAttributes?.forEach { dto ->
                dto.writeToParcel(dest, flags)
            }
        }
        if (workOrderSubLineItems == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(workOrderSubLineItems?.size ?: 0)
            workOrderSubLineItems?.forEach { subLineItem ->
                subLineItem.writeToParcel(dest, flags)
            }
        }
        if (workOrderSubLineItemsAttributes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(workOrderSubLineItemsAttributes?.size ?: 0)
            workOrderSubLineItemsAttributes?.forEach { attr ->
                attr.writeToParcel(dest, flags)
            }
        }
        // writeParcelable can write a null parentTaskId, and readParcelable returns null for it on
        // the way back.
        dest.writeParcelable(parentTaskId, flags)
        // Subtasks are written as a count and then each child's own full encoding, including that
        // child's subtasks. The structure must therefore be a tree for the recursion to end.
        dest.writeInt(subtasks.size)
        subtasks.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkOrderLineItem> = Creator()

        /**
         * Builds a completely new item from the new task and keeps only the old createdAt. The old
         * id, costs, sub line items, issues and subtasks are not carried over, and the result gets
         * a fresh default id.
         */
        fun changeFromServiceTask(
            oldLineItem: WorkOrderLineItem,
            newServiceTask: ServiceTask
        ): WorkOrderLineItem {
            return createFromServiceTask(newServiceTask).also {
                it.createdAt = oldLineItem.createdAt
            }
        }

        /**
         * createdAt is the current time in server timestamp format. Each VMRS id is taken from the
         * matching default object on the task, so an id is null exactly when its object is null.
         */
        fun createFromServiceTask(serviceTask: ServiceTask): WorkOrderLineItem {
            return WorkOrderLineItem(
                createdAt = Date().formatToServerTimestamp(),
                itemDescription = serviceTask.description,
                itemId = serviceTask.id,
                itemName = serviceTask.name,
                itemType = ItemType.SERVICE_TASK.itemType,
                type = Type.SERVICE_TASK.type,
                vmrsReasonForRepairId = serviceTask.defaultVmrsReasonForRepair?.id,
                vmrsReasonForRepair = serviceTask.defaultVmrsReasonForRepair,
                vmrsSystemGroupId = serviceTask.defaultVmrsSystemGroup?.id,
                vmrsSystemGroup = serviceTask.defaultVmrsSystemGroup,
                vmrsSystemId = serviceTask.defaultVmrsSystem?.id,
                vmrsSystem = serviceTask.defaultVmrsSystem,
                vmrsAssemblyId = serviceTask.defaultVmrsAssembly?.id,
                vmrsAssembly = serviceTask.defaultVmrsAssembly,
                vmrsComponentId = serviceTask.defaultVmrsComponent?.id,
                vmrsComponent = serviceTask.defaultVmrsComponent,
            )
        }
    }

    // Parcel-backed instances are built only through this class, which calls the private
    // constructor.
    class Creator : Parcelable.Creator<WorkOrderLineItem> {
        override fun createFromParcel(parcel: Parcel) = WorkOrderLineItem(parcel)

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<WorkOrderLineItem?> = arrayOfNulls(size)
    }

    // The type string for a service task line item; createFromServiceTask stores it in the type
    // field.
    enum class Type(val type: String) {
        SERVICE_TASK("WorkOrderServiceTaskLineItem")
    }

    // The itemType string for service tasks; itemType() maps it back to this constant.
    enum class ItemType(val itemType: String) {
        SERVICE_TASK("ServiceTask")
    }
}
