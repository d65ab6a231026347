package com.norletix.go_app.view_models.work_order.form

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.getIndex
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormLineItemViewHolder
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.getAssociatedIssues
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
class WorkOrderFormViewModel constructor(
    val clearVehicleOnDismiss: Boolean,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    private val isNewEntry: Boolean,
    val formData: LiveData<NetworkState<List<ListData>>>,
    val formDataRefreshed: LiveData<List<ListData>>,
    val vehicleUpdated: LiveData<SingularEvent<Vehicle>>,
    val accountRefreshed: LiveData<Account>,
    val saveWorkOrderNetworkState: LiveData<NetworkState<WorkOrder>>,
    val vehicleChanged: LiveData<NetworkState<Vehicle>>,
    val workOrderLineItemAdded: LiveData<Event<WorkOrderLineItem>>,
    val workOrderSubLineItemAdded: LiveData<Event<WorkOrderSubLineItem>>,
    val inventorySetAdded: LiveData<Event<InventorySet>>,
    val activityInProgress: LiveData<Boolean>,
    val showToast: LiveData<SingularEvent<UiText>>,
    val vmrsValidationErrors: StateFlow<Map<Id, List<FormValidationError>>>,
    val partWarrantyOpportunities: LiveData<List<PartWarrantyOpportunity>>,
) : MeterableFormViewModel() {
    private var vehicle: Vehicle? = null
    /**
     * Reading account, editableWorkOrder or selectedTab before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var account: Account
    private lateinit var editableWorkOrder: WorkOrder
    private var hasOpenIssues: Boolean = false
    private lateinit var selectedTab: WorkOrderFormLineItemViewHolder.Tab
    var hasUnreviewedOpportunities: Boolean = false
        private set

    override fun isNewEntry(): Boolean {
        return this.isNewEntry
    }

    fun canCreateComments(): Boolean {
        // When the work order carries attachment permissions they decide alone; otherwise the
        // vehicle's apply, and no vehicle means false.
        if (editableWorkOrder.attachmentPermissions != null) {
            return editableWorkOrder.canCreateAttachment(PermissionTypes.COMMENTS)
        }
        return vehicle?.canCreate(PermissionTypes.COMMENTS) == true
    }

    fun canCreateLabel(): Boolean {
        return account.canCreate(PermissionTypes.LABELS)
    }

    fun canCreatePhotos(): Boolean {
        if (editableWorkOrder.attachmentPermissions != null) {
            return editableWorkOrder.canCreateAttachment(PermissionTypes.IMAGES)
        }
        return vehicle?.canCreate(PermissionTypes.IMAGES) == true
    }

    fun canCreateVendor(): Boolean {
        return account.canCreate(PermissionTypes.VENDORS)
    }

    fun canDeletePhotos(): Boolean {
        if (editableWorkOrder.attachmentPermissions != null) {
            return editableWorkOrder.canDestroyAttachment(PermissionTypes.IMAGES)
        }
        return vehicle?.canDestroy(PermissionTypes.IMAGES) == true
    }

    fun itemSelected(key: String, selectedItem: Selectable?) {
        if (key == WorkOrderFormBuilder.FormKey.LINE_ITEMS.key) {
            when (selectedItem) {
                is Contact -> {
                    laborAdded(selectedItem)
                }

                is Part -> {
                    partAdded(selectedItem)
                }

                is ServiceTask -> {
                    serviceTaskAdded(selectedItem)
                }

                else -> Unit
            }
        } else if (key == WorkOrderFormBuilder.FormKey.VEHICLE.key) {
            // A selection that is not a Vehicle is passed on as null.
            onVehicleSelected(selectedItem as? Vehicle)
        } else {
            valueUpdated(key, selectedItem)
        }
    }

    fun newSelectableItemSaved(selectableItem: Selectable) {
        // The item must be an Issue; any other Selectable throws ClassCastException here.
        valueUpdated(ServiceEntryFormBuilder.FormKey.RESOLVED_ISSUES.key, listOf(selectableItem as Issue))
    }

    fun changeServiceTaskLink(linkedServiceTaskChanged: WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged) {
        val subLineItem = linkedServiceTaskChanged.subLineItem

        val previousLinkedLineItem = linkedServiceTaskChanged.previousLinkedLineItem
        val itemsList =
            ArrayList(previousLinkedLineItem.workOrderSubLineItems ?: emptyList())
        val index = itemsList.getIndex(subLineItem)
        // Only an index inside the list is removed; any other result skips all cleanup on the
        // previous line item.
        if (index in 0 until itemsList.size) {
            itemsList.removeAt(index)
            previousLinkedLineItem.workOrderSubLineItems = itemsList

            // A missing cost is reset to zero instead of going negative
            when (subLineItem.type()) {
                WorkOrderSubLineItem.ItemType.LABOR -> {
                    // For example, a labor cost of 50.0 and a sub-line subtotal of 20.0 leave
                    // 30.0.
                    val laborCost = previousLinkedLineItem.laborCost
                    previousLinkedLineItem
                        .laborCost =
                        if (laborCost != null) laborCost.toDouble() - subLineItem.subtotal() else 0.0
                }

                WorkOrderSubLineItem.ItemType.PART -> {
                    val partsCost = previousLinkedLineItem.partsCost
                    previousLinkedLineItem
                        .partsCost =
                        if (partsCost != null) partsCost.toDouble() - subLineItem.subtotal() else 0.0
                }

                else -> Unit
            }
            previousLinkedLineItem.refreshTotalFromSubLineItems()

            // This id is read before linkLineItem runs below, so the lookup uses the link the
            // sub-line item carries at this point.
            val previousId = subLineItem.workOrderLineItemId
            previousId?.let {
                // The updated line item is the one held in editableWorkOrder with that id, not
                // previousLinkedLineItem itself.
                editableWorkOrder.lineItems()
                    ?.find { it.id == previousId }
                    ?.let { workOrderLineItemUpdated(it) }
            }
        }

        val linkedLineItem = linkedServiceTaskChanged.linkedLineItem
        // The sub-line item is linked before it is added, so the linked line item's totals are
        // refreshed with the new link in place.
        subLineItem.linkLineItem(linkedLineItem)

        // A null or empty list is replaced by a single-element list; otherwise a new list is built
        // with the item appended last.
        if (!linkedLineItem.workOrderSubLineItems.isNullOrEmpty()) {
            val linkedSubLineItems =
                ArrayList(linkedLineItem.workOrderSubLineItems ?: emptyList())
            linkedSubLineItems.add(subLineItem)
            linkedLineItem.workOrderSubLineItems = linkedSubLineItems
        } else {
            linkedLineItem.workOrderSubLineItems = listOf(subLineItem)
        }
        linkedLineItem.refreshTotalFromSubLineItems()

        workOrderLineItemUpdated(linkedLineItem)
    }

    fun deleteIssue(issue: Issue, hasOpenIssues: Boolean) {
        this.hasOpenIssues = hasOpenIssues
        // The issue is removed from the work order and from every line item; line items are
        // replaced by copies.
        editableWorkOrder.issues = editableWorkOrder.issues?.minus(issue)
        editableWorkOrder.workOrderLineItems = editableWorkOrder.workOrderLineItems?.map { item ->
            item.copy(issues = item.issues?.minus(issue))
        }
        val model: ResolvedIssuesViewHolder.FormModel = formBuilder.generateResolvedIssuesModel(
            editableWorkOrder.getAssociatedIssues(),
            hasOpenIssues,
            vehicle?.canCreate(PermissionTypes.ISSUES) == true
        )
        reloadSection(WorkOrderFormBuilder.FormKey.RESOLVED_ISSUES.key, model, true)
    }

    fun linkServiceTask(linkServiceTask: WorkOrderViewModel.TaskItem.LinkServiceTask) {
        val lineItems = editableWorkOrder.workOrderLineItems
        if (lineItems != null) {
            for (item in lineItems) {
                if (linkServiceTask.linkedLineItem.id == item.id) {
                    break
                }
            }

            val linkedLineItem = linkServiceTask.linkedLineItem
            val workOrderSubLineItem = linkServiceTask.subLineItem

            // Unlinked sub-line items are deleted before the link is made and the linked line item
            // is updated.
            deleteUnlinkedWorkOrderSubLineItems(workOrderSubLineItem)
            workOrderSubLineItem.linkLineItem(linkedLineItem)
            linkedLineItem.updateSubLineItem(workOrderSubLineItem)
            workOrderLineItemUpdated(linkedLineItem)
        }
    }

    fun deleteWorkOrderLineItem(lineItem: WorkOrderLineItem) {
        // Subtasks present in the work order are deleted first, each by a recursive call, so
        // nested subtasks go before their parent.
        val associateLineItems = this.editableWorkOrder.lineItems()?.filter { it ->
            lineItem.subtasks.contains(it)
        }
        associateLineItems?.forEach { subtask ->
            deleteWorkOrderLineItem(subtask)
        }
        val itemsList =
            arrayListOf<WorkOrderLineItem>()
        itemsList.addAll(this.editableWorkOrder.lineItems() ?: emptyList())
        val index = itemsList.getIndex(lineItem)
        // A line item not found in the work order leaves the form unchanged, with no cost or
        // section reload.
        if (index in 0 until itemsList.size) {
            itemsList.removeAt(index)
            this.editableWorkOrder.workOrderLineItems = itemsList
            // The cost summary is reloaded before the line items section is rebuilt from the
            // shortened list.
            this.reloadCostSummary()
            val generateLineItemModel =
                this.formBuilder.generateLineItemModel(
                    this.editableWorkOrder,
                    vehicle,
                    showPartWarrantyOpportunities,
                    selectedOpportunities, selectedTab, vmrsValidationErrors.value
                )
            this.reloadSection(WorkOrderFormBuilder.FormKey.LINE_ITEMS.key, generateLineItemModel, true)
        }
    }

    fun deleteWorkOrderSubLineItems(vararg workOrderSubLineItem: WorkOrderSubLineItem) {
        var index = 0

        // Sub-line items are deleted one at a time in argument order; an empty call does nothing.
        while (index < workOrderSubLineItem.size) {
            val subLineItem = workOrderSubLineItem[index]
            updateWorkOrderSubLineItem(subLineItem, Action.DELETE)
            index++
        }
    }

    enum class Action {
        DELETE,
        UNLINK_LINE_ITEM,
        UPDATE
    }
}
