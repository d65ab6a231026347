/*
 * Points an existing work order line item at a different service task. It returns a copy with a
 * new local id and the task's name, description and id, and keeps every other field.
 */
package com.norletix.go_app.view_models.work_order.form.line_item

import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.usecase.v2.UseCase

class ChangeServiceTask : UseCase<WorkOrderLineItem> {
    data class Params(
        val lineItem: WorkOrderLineItem,
        val serviceTask: ServiceTask,
    ) : UseCase.Params

    override suspend fun invoke(params: UseCase.Params): WorkOrderLineItem {
        // Any Params type other than ChangeServiceTask.Params throws ClassCastException.
        val (lineItem, newServiceTask) = params as Params
        return lineItem.copy(
            id = Id.LocalId(),
            itemName = newServiceTask.name,
            description = newServiceTask.description,
            itemId = newServiceTask.id,
        )
    }
}
