/*
 * Builds a service entry update payload from a line item and lets it pass between Android
 * components as a Parcelable. The extension copies the line item's fields into the request by
 * position. writeToParcel flattens the request in a fixed field order, and
 * CREATOR.createFromParcel reads that same sequence back. Writer and reader share nothing but that
 * order, so adding, removing or reordering a field means changing both together.
 */
package com.norletix.go_app.api.request

import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup

/**
 * Arguments are passed by position, so they must follow the constructor's declaration order;
 * neighbouring fields of the same type, such as the Int ids, would swap silently if reordered.
 */
fun ServiceEntryLineItem.toServiceEntryUpdateRequest(): ServiceEntryUpdateRequest {
  return ServiceEntryUpdateRequest(
      createdAt,
      description,
      id,
      issueIds,
      issues,
      laborCost,
      partsCost,
      serviceTask,
      serviceTaskId,
      subtotal,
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
  )
}

/**
 * Every field defaults to null, so a caller can build a request that holds only the values it
 * means to send.
 */
data class ServiceEntryUpdateRequest(
    val createdAt: String? = null,
    val description: String? = null,
    val id: Id? = null,
    val issueIds: List<Int>? = null,
    val issues: List<Issue>? = null,
    val laborCost: Double? = null,
    val partsCost: Double? = null,
    val serviceTask: ServiceTask? = null,
    val serviceTaskId: Int? = null,
    val subtotal: Double? = null,
    val vmrsReasonForRepairId: Int? = null,
    val vmrsReasonForRepair: VmrsReasonForRepair? = null,
    val vmrsSystemGroupId: Int? = null,
    val vmrsSystemGroup: VmrsSystemGroup? = null,
    val vmrsSystemId: Int? = null,
    val vmrsSystem: VmrsSystem? = null,
    val vmrsAssemblyId: Int? = null,
    val vmrsAssembly: VmrsAssembly? = null,
    val vmrsComponentId: Int? = null,
    val vmrsComponent: VmrsComponent? = null,
    val type: ServiceEntryLineItem.Type? = null
) : Parcelable {

    // Each nullable value after the first three is preceded by a presence flag (1 present, 0 null).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings and the id need no presence flag, because writeString and writeParcelable
        // record null themselves and readString and readParcelable return null for it.
        dest.writeString(createdAt)
        dest.writeString(description)
        dest.writeParcelable(id, flags)
        // A list is written as flag, size and then its elements, so [4, 9] becomes 1, 2, 4, 9 and
        // null becomes a single 0; an empty list writes 1, 0 and reads back as an empty list, not
        // null.
        dest.writeInt(issueIds?.let { 1 } ?: 0); issueIds?.let { dest.writeInt(it.size); it.forEach(dest::writeInt) }
        // Issues go through writeParcelable, which also records each element's class so the reader
        // can rebuild it with a class loader.
        dest.writeInt(issues?.let { 1 } ?: 0); issues?.let { dest.writeInt(it.size); it.forEach { issue -> dest.writeParcelable(issue, flags) } }
        dest.writeInt(laborCost?.let { 1 } ?: 0); laborCost?.let(dest::writeDouble)
        dest.writeInt(partsCost?.let { 1 } ?: 0); partsCost?.let(dest::writeDouble)
        // Nested objects are written by their own writeToParcel with no class name, so the reader
        // must call the matching type's CREATOR directly at this same position.
        dest.writeInt(serviceTask?.let { 1 } ?: 0); serviceTask?.writeToParcel(dest, flags)
        dest.writeInt(serviceTaskId?.let { 1 } ?: 0); serviceTaskId?.let(dest::writeInt)
        dest.writeInt(subtotal?.let { 1 } ?: 0); subtotal?.let(dest::writeDouble)
        dest.writeInt(vmrsReasonForRepairId?.let { 1 } ?: 0); vmrsReasonForRepairId?.let(dest::writeInt)
        dest.writeInt(vmrsReasonForRepair?.let { 1 } ?: 0); vmrsReasonForRepair?.writeToParcel(dest, flags)
        dest.writeInt(vmrsSystemGroupId?.let { 1 } ?: 0); vmrsSystemGroupId?.let(dest::writeInt)
        dest.writeInt(vmrsSystemGroup?.let { 1 } ?: 0); vmrsSystemGroup?.writeToParcel(dest, flags)
        dest.writeInt(vmrsSystemId?.let { 1 } ?: 0); vmrsSystemId?.let(dest::writeInt)
        dest.writeInt(vmrsSystem?.let { 1 } ?: 0); vmrsSystem?.writeToParcel(dest, flags)
        dest.writeInt(vmrsAssemblyId?.let { 1 } ?: 0); vmrsAssemblyId?.let(dest::writeInt)
        dest.writeInt(vmrsAssembly?.let { 1 } ?: 0); vmrsAssembly?.writeToParcel(dest, flags)
        dest.writeInt(vmrsComponentId?.let { 1 } ?: 0); vmrsComponentId?.let(dest::writeInt)
        dest.writeInt(vmrsComponent?.let { 1 } ?: 0); vmrsComponent?.writeToParcel(dest, flags)
        dest.writeInt(type?.let { 1 } ?: 0); type?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that the Android Parcelable
     * mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ServiceEntryUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): ServiceEntryUpdateRequest {
            // Each argument consumes parcel data in the writer's order; a nonzero flag means the
            // value follows, and takeIf turns a 0 flag into null without reading any further.
            return ServiceEntryUpdateRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ServiceEntryUpdateRequest::class.java.classLoader),
                parcel.readInt().takeIf { it != 0 }?.let { ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } } },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // readParcelable returns a nullable value, so the list is built as Issue? and
                    // then cast to List<Issue>; the suppression only silences the compiler's
                    // warning about that cast.
                    @Suppress("UNCHECKED_CAST")
                    (ArrayList<Issue?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(ServiceEntryUpdateRequest::class.java.classLoader)) } } as List<Issue>)
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { ServiceTask.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { VmrsReasonForRepair.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { VmrsSystemGroup.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { VmrsSystem.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { VmrsAssembly.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { VmrsComponent.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { ServiceEntryLineItem.Type.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * when arrays are unparcelled.
         */
        override fun newArray(size: Int): Array<ServiceEntryUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
