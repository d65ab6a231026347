/*
 * Backs a single-choice picker for the service task that a sub line item links to. The current
 * choice lives in editableSelectedServiceTask. listData rebuilds every row from it through
 * switchMap, and itemSelected writes a tapped row back into it, which refreshes the rows. Row 0 is
 * a fixed "None" entry, so each task sits one position after its serviceTasks index.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.linked_service_task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.views.list.SingleSelectViewHolder

class LinkedServiceTaskSelectorViewModel(
    private val serviceTasks: List<WorkOrderLineItem>,
    private val selectedServiceTask: WorkOrderLineItem?
) : ViewModel() {

    private val _cancel = MutableLiveData<Boolean>()
    val cancel: LiveData<Boolean> = _cancel

    private val editableSelectedServiceTask = MutableLiveData(selectedServiceTask)

    fun linkedServiceTask() = editableSelectedServiceTask.value

    val listData: LiveData<List<SingleSelectViewHolder.Model>> = editableSelectedServiceTask.switchMap {
        MutableLiveData(buildUIModels(serviceTasks, it))
    }

    private fun buildUIModels(
        serviceTasks: List<WorkOrderLineItem>,
        selectedServiceTask: WorkOrderLineItem?
    ) = arrayListOf<SingleSelectViewHolder.Model>().apply {
        add(
            SingleSelectViewHolder.Model(
                id = null,
                isSelected = selectedServiceTask == null,
                text = "None",
                showDivider = true
            )
        )
        addAll(
            serviceTasks.mapIndexed { index, serviceTask ->
                SingleSelectViewHolder.Model(
                    id = serviceTask.itemId,
                    isSelected = serviceTask == selectedServiceTask,
                    text = serviceTask.itemName,
                    showDivider = index != serviceTasks.size - 1
                )
            }
        )
    }

    fun cancel() {
        // Posts true when the current choice still equals the one passed in, and false when the
        // user changed it.
        _cancel.value = selectedServiceTask == editableSelectedServiceTask.value
    }

    fun itemSelected(isSelected: Boolean, position: Int) {
        // Only selection events change the choice; a deselect leaves it as it is.
        if (isSelected) {
            // Position 3 maps to serviceTasks[2] because of the leading None row, and position 0
            // clears the link.
            editableSelectedServiceTask.value = when (position) {
                0 -> null
                else -> serviceTasks[position - 1]
            }
        }
    }
}
