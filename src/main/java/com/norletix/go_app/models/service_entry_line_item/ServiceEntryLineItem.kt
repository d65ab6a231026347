/*
 * Holds one line item of a service entry: its costs, linked issues and service task, its VMRS
 * classification and its nested subtasks. Gson annotations map it to the server's JSON, and
 * `writeToParcel` and `CREATOR` move it through an Android Parcel by hand. Those two must write
 * and read fields in exactly the same order, with an int flag (1 or 0) before each nullable value.
 * Companion factories build an item from a service task by copying that task's default VMRS
 * values. The extension functions decide whether VMRS fields are required by comparing `createdAt`
 * against the account's compliance dates.
 */
package com.norletix.go_app.models.service_entry_line_item

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.service_task.ServiceTaskGroup
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsModel
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The constructor parameter order is relied on by `CREATOR`, which calls it positionally, so
 * reordering parameters corrupts parcel round trips. A new item gets a fresh `Id.LocalId()` unless
 * an id is supplied.
 */
data class ServiceEntryLineItem(

    var createdAt: String? = null,
    var description: String? = null,
    @SerializedName("_destroy")
    var destroy: Boolean = false,
    var id: Id = Id.LocalId(),
    var issueIds: List<Int>? = null,
    var issues: List<Issue>? = null,
    var laborCost: Double? = null,
    var partsCost: Double? = null,
    var serviceTask: ServiceTask? = null,
    var serviceTaskId: Int? = null,
    var subtotal: Double? = null,
    var position: Int? = null,

    // VMRS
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

    var type: Type? = null,

    // Nested subtasks attributes
    @SerializedName("service_entry_line_item_id")
    override var parentTaskId: Id? = null,
    @SerializedName("service_entry_line_items_attributes")
    override var subtasks: MutableList<ServiceEntryLineItem> = mutableListOf(),
) : Parcelable, VmrsModel, ServiceTaskGroup<ServiceEntryLineItem> {

    /**
     * True when parts plus labor gives no positive sum but `subtotal` is positive. For example,
     * parts null, labor 0 and subtotal 50 gives true, while parts 20, labor 30 and subtotal 50
     * gives false.
     */
    val manuallyEditedTotal: Boolean
        get() = (calculatedSubtotal() == null || calculatedSubtotal() == 0.0) && (subtotal ?: 0.0) > 0.0

    /**
     * Null costs count as 0, and only a positive sum is returned. For example, parts 12.5 with
     * labor null gives 12.5, both null gives null, and parts -5 with labor 3 gives null.
     */
    fun calculatedSubtotal(): Double? {
        val calculatedSubtotal = (partsCost ?: 0.0) + (laborCost ?: 0.0)

        return if (calculatedSubtotal > 0.0) {
            calculatedSubtotal
        } else {
            null
        }
    }

    /**
     * Null and 0.0 both count as empty here, as they also do in `emptyLaborCost` and
     * `emptySubtotal`.
     */
    fun emptyPartsCost(): Boolean {
        return partsCost == null || partsCost == 0.0
    }

    fun emptyLaborCost(): Boolean {
        return laborCost == null || laborCost == 0.0
    }

    fun emptySubtotal(): Boolean {
        return subtotal == null || subtotal == 0.0
    }

    /**
     * Points this item at the parent's current id and appends it to the parent's `subtasks`.
     * Nothing removes it from an earlier parent or checks for duplicates, so calling this twice
     * with the same parent adds it twice.
     */
    fun linkToParent(serviceEntryLineItem: ServiceEntryLineItem) {
        parentTaskId = serviceEntryLineItem.id
        serviceEntryLineItem.subtasks.add(this)
    }

    /**
     * The `SerializedName` values are the server's type strings. Parceling stores the constant's
     * `name`, not its `toString`.
     */
    enum class Type : Parcelable {
        @SerializedName("ServiceEntryDiscountLineItem")
        Discount,
        @SerializedName("ServiceEntryFeeLineItem")
        Fee,
        @SerializedName("ServiceEntryFreeTextLineItem")
        FreeText,
        @SerializedName("ServiceEntryLaborLineItem")
        Labor,
        @SerializedName("ServiceEntryPartLineItem")
        Part,
        @SerializedName("ServiceEntryServiceTaskLineItem")
        ServiceTask,
        @SerializedName("ServiceEntryTaxLineItem")
        Tax,
        @SerializedName("ServiceEntryTireLineItem")
        Tire;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes `name`, for example "Labor", so that `valueOf` in `createFromParcel` can find
            // the constant again.
            parcel.writeString(name)
        }

        /**
         * `super.toString()` gives the constant name, so `Labor` becomes
         * "ServiceEntryLaborLineItem", which is the same string as its serialized name.
         */
        override fun toString(): String {
            return "ServiceEntry${super.toString()}LineItem"
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {
                override fun createFromParcel(parcel: Parcel): Type {
                    // Throws if the string is null or matches no constant name.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceEntryLineItem> = object : Parcelable.Creator<ServiceEntryLineItem> {
            // Every read mirrors a write in `writeToParcel`, in the same order. A single mismatch
            // shifts all later reads.
            override fun createFromParcel(parcel: Parcel): ServiceEntryLineItem {
                val createdAt = parcel.readString()
                val description = parcel.readString()
                // `destroy` is stored as 1 or 0.
                val destroy = parcel.readInt() != 0
                // `id` is not nullable, so a missing id here throws instead of yielding null.
                val id = parcel.readParcelable<Id>(ServiceEntryLineItem::class.java.classLoader)!!
                // The layout is a presence flag, then the element count, then each element. The
                // same layout is used for `issues`.
                val issueIds = if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                }
                val issues = if (parcel.readInt() == 0) null else ArrayList<Issue>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(ServiceEntryLineItem::class.java.classLoader)!!)
                    }
                }
                val laborCost = if (parcel.readInt() == 0) null else parcel.readDouble()
                val partsCost = if (parcel.readInt() == 0) null else parcel.readDouble()
                // The task was written inline with `task.writeToParcel`, not `writeParcelable`, so
                // it is read with `ServiceTask.CREATOR` directly and no class name is expected.
                // The VMRS objects and `type` below follow the same pattern.
                val serviceTask =
                    if (parcel.readInt() == 0) null else ServiceTask.CREATOR.createFromParcel(parcel)
                val serviceTaskId = if (parcel.readInt() == 0) null else parcel.readInt()
                val subtotal = if (parcel.readInt() == 0) null else parcel.readDouble()
                val position = if (parcel.readInt() == 0) null else parcel.readInt()
                val vmrsReasonForRepairId = if (parcel.readInt() == 0) null else parcel.readInt()
                val vmrsReasonForRepair = if (parcel.readInt() == 0) null else VmrsReasonForRepair.CREATOR.createFromParcel(parcel)
                val vmrsSystemGroupId = if (parcel.readInt() == 0) null else parcel.readInt()
                val vmrsSystemGroup = if (parcel.readInt() == 0) null else VmrsSystemGroup.CREATOR.createFromParcel(parcel)
                val vmrsSystemId = if (parcel.readInt() == 0) null else parcel.readInt()
                val vmrsSystem = if (parcel.readInt() == 0) null else VmrsSystem.CREATOR.createFromParcel(parcel)
                val vmrsAssemblyId = if (parcel.readInt() == 0) null else parcel.readInt()
                val vmrsAssembly = if (parcel.readInt() == 0) null else VmrsAssembly.CREATOR.createFromParcel(parcel)
                val vmrsComponentId = if (parcel.readInt() == 0) null else parcel.readInt()
                val vmrsComponent = if (parcel.readInt() == 0) null else VmrsComponent.CREATOR.createFromParcel(parcel)
                val type = if (parcel.readInt() == 0) null else Type.CREATOR.createFromParcel(parcel)
                // No presence flag is read before this, because `writeParcelable` records null
                // itself.
                val parentTaskId = parcel.readParcelable<Id?>(ServiceEntryLineItem::class.java.classLoader)
                // The list is never null, so only a count precedes the items, and each subtask is
                // read by recursing into this same creator.
                val subtasks = ArrayList<ServiceEntryLineItem>().apply {
                    repeat(parcel.readInt()) {
                        add(ServiceEntryLineItem.CREATOR.createFromParcel(parcel))
                    }
                }
                // The arguments are positional and must match the constructor's declaration order
                // exactly.
                return ServiceEntryLineItem(
                    createdAt,
                    description,
                    destroy,
                    id,
                    issueIds,
                    issues,
                    laborCost,
                    partsCost,
                    serviceTask,
                    serviceTaskId,
                    subtotal,
                    position,
                    vmrsReasonForRepairId,
                    vmrsReasonForRepair,
                    vmrsSystemGroupId,
                    vmrsSystemGroup,
                    vmrsSystemId,
                    vmrsSystem,
                    vmrsAssemblyId,
                    vmrsAssembly,
                    vmrsComponentId,
                    vmrsComponent,
                    type,
                    parentTaskId,
                    subtasks
                )
            }

            override fun newArray(size: Int): Array<ServiceEntryLineItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Stamps `createdAt` with the current time in server format and copies each default VMRS
         * object together with its id. A null default leaves both the object and its id null. The
         * cost fields, description and subtasks keep their defaults.
         */
        fun createFromServiceTask(serviceTask: ServiceTask): ServiceEntryLineItem {
            return ServiceEntryLineItem(
                createdAt = Date().formatToServerTimestamp(),
                serviceTask = serviceTask,
                serviceTaskId = serviceTask.id,
                vmrsReasonForRepairId = serviceTask.defaultVmrsReasonForRepair?.id,
                vmrsReasonForRepair = serviceTask.defaultVmrsReasonForRepair,
                vmrsSystemGroupId = serviceTask.defaultVmrsSystemGroup?.id,
                vmrsSystemGroup = serviceTask.defaultVmrsSystemGroup,
                vmrsSystemId = serviceTask.defaultVmrsSystem?.id,
                vmrsSystem = serviceTask.defaultVmrsSystem,
                vmrsAssemblyId = serviceTask.defaultVmrsAssembly?.id,
                vmrsAssembly = serviceTask.defaultVmrsAssembly,
                vmrsComponentId = serviceTask.defaultVmrsComponent?.id,
                vmrsComponent = serviceTask.defaultVmrsComponent
            )
        }

        /**
         * Only `createdAt` carries over from the old item. The id, costs, description, position,
         * issues and subtasks all come from a fresh item, so the result has a new local id.
         */
        fun changeFromServiceTask(oldLineItem: ServiceEntryLineItem, newServiceTask: ServiceTask): ServiceEntryLineItem {
            val newLineItem = createFromServiceTask(newServiceTask)
            newLineItem.createdAt = oldLineItem.createdAt

            return newLineItem
        }
    }

    /**
     * Two items with equal ids are equal even when every other field differs, which matches
     * `hashCode` using the id alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceEntryLineItem) return false

        if (this.id == other.id) return true

        return super.equals(other)
    }

    /**
     * Because only the id is hashed, editing other fields does not affect lookup in hashed
     * collections. Reassigning `id` while the item sits in a hash set or map, however, makes it
     * unreachable there.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable values get a flag of 1 followed by the value, or just 0. The field order here is
     * the contract that `CREATOR` reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(description)
        parcel.writeInt(if (destroy) 1 else 0)
        // The id is written with its class information, so the reader needs a class loader and not
        // a specific creator.
        parcel.writeParcelable(id, flags)
        // The list is written as flag 1, then its size, then each int, or as a single 0 when the
        // list is null.
        issueIds?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { parcel.writeInt(it) }
        } ?: parcel.writeInt(0)
        issues?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { parcel.writeParcelable(it, flags) }
        } ?: parcel.writeInt(0)
        laborCost?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        partsCost?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // The task's contents are written inline, without its class name, to match
        // `ServiceTask.CREATOR.createFromParcel` on the read side.
        serviceTask?.let { task ->
            parcel.writeInt(1)
            task.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        serviceTaskId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        subtotal?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        position?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vmrsReasonForRepairId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vmrsReasonForRepair?.let { vmrs ->
            parcel.writeInt(1)
            vmrs.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        vmrsSystemGroupId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vmrsSystemGroup?.let { vmrs ->
            parcel.writeInt(1)
            vmrs.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        vmrsSystemId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vmrsSystem?.let { vmrs ->
            parcel.writeInt(1)
            vmrs.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        vmrsAssemblyId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vmrsAssembly?.let { vmrs ->
            parcel.writeInt(1)
            vmrs.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        vmrsComponentId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vmrsComponent?.let { vmrs ->
            parcel.writeInt(1)
            vmrs.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        type?.let { t ->
            parcel.writeInt(1)
            t.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // `writeParcelable` handles a null `parentTaskId` itself, so no separate flag is written.
        parcel.writeParcelable(parentTaskId, flags)
        parcel.writeInt(subtasks.size)
        // Each subtask writes itself recursively after the count, so nested subtasks end up in the
        // parcel depth-first.
        subtasks.forEach { it.writeToParcel(parcel, flags) }
    }

}

/**
 * Returns true only when the account's compliance date and `createdAt` both parse to non-null
 * values and the item was created strictly after that date. An equal timestamp, a missing value or
 * an unparsed value all give false.
 */
fun ServiceEntryLineItem.requireSystemGroup(account: Account): Boolean {
    account.requireVmrsSystemGroupAsOf?.parseTimeStamp()?.let { complianceDate ->
        createdAt?.parseTimeStamp()?.let { date ->
            return date > complianceDate
        }
    }

    return false
}

/**
 * Follows the same rule as `requireSystemGroup`, but uses the account's reason-for-repair
 * compliance date, so the two requirements can start at different times.
 */
fun ServiceEntryLineItem.requiresReasonForRepair(account: Account): Boolean {
    account.requireVmrsReasonForRepairAsOf?.parseTimeStamp()?.let { complianceDate ->
        createdAt?.parseTimeStamp()?.let { date ->
            return date > complianceDate
        }
    }

    return false
}
