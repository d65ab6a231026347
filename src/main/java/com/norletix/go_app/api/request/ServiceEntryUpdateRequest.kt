package com.norletix.go_app.api.request

import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem

fun ServiceEntryLineItem.toServiceEntryUpdateRequest(): ServiceEntryUpdateRequest {
  // Arguments are positional, so this order must match ServiceEntryUpdateRequest's parameters;
  // swapping same-typed ones still compiles but mixes up fields.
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
