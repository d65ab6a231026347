/*
 * Converts a WorkOrderLineItem into an UpdateCategorizationRequest, copying its id, item fields
 * and every VMRS id and object one to one; the JvmName makes Java callers find this function on
 * UpdateCategorizationRequestKt.
 */
@file:JvmName("UpdateCategorizationRequestKt")

package com.norletix.go_app.api.request

import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

fun WorkOrderLineItem.toUpdateCategorizationRequest(): UpdateCategorizationRequest {

    // Passing this.id keeps the line item's id rather than a new Id.LocalId default.
    return UpdateCategorizationRequest(
        id = this.id,
        itemId = this.itemId,
        itemName = this.itemName,
        vmrsReasonForRepairId = this.vmrsReasonForRepairId,
        vmrsReasonForRepair = this.vmrsReasonForRepair,
        vmrsSystemGroupId = this.vmrsSystemGroupId,
        vmrsSystemGroup = this.vmrsSystemGroup,
        vmrsSystemId = this.vmrsSystemId,
        vmrsSystem = this.vmrsSystem,
        vmrsAssemblyId = this.vmrsAssemblyId,
        vmrsAssembly = this.vmrsAssembly,
        vmrsComponentId = this.vmrsComponentId,
        vmrsComponent = this.vmrsComponent,
    )
}
