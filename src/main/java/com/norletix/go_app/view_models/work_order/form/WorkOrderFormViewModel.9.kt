package com.norletix.go_app.view_models.work_order.form

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormLineItemViewHolder
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.useCase.checkForPartWarrantyOpportunities
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@StabilityInferred(parameters = 0)
class WorkOrderFormViewModel : MeterableFormViewModel() {
    /**
     * A snapshot posted to refreshTrigger so observers can rebuild the form once opportunities
     * load or fail.
     */
    data class RefreshTrigger(
        val workOrder: WorkOrder,
        val vehicle: Vehicle?,
        val hasOpenIssues: Boolean,
        val customFields: List<CustomField>
    )

    private var hasOpenIssues: Boolean

    private var vehicle: Vehicle?

    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities

    private val ioDispatcher: CoroutineDispatcher

    private val featureFlags: FeatureFlags

    private var editableWorkOrder: WorkOrder

    private var selectedTab: WorkOrderFormLineItemViewHolder.Tab

    private val refreshTrigger = MutableLiveData<RefreshTrigger>()

    private val vmrsValidationErrors: StateFlow<Map<Id, List<FormValidationError>>>

    private val _partWarrantyOpportunities: MutableLiveData<List<PartWarrantyOpportunity>>

    fun vehicle(): Vehicle? {
        return vehicle
    }

    fun workOrder(): WorkOrder {
        return editableWorkOrder
    }

    fun workOrderInventorySetUpdated(workOrderSubLineItems: List<WorkOrderSubLineItem>) {
        // The whole list is treated as one group keyed by its first item's groupKey; an empty list
        // throws here, so callers must pass at least one item.
        val groupKey = workOrderSubLineItems.first().groupKey

        // Identify unlinked sub line items that were part of the previous group and are no longer
        // present in the updated list from the sub line item flow.
        editableWorkOrder.unlinkedSubLineItems()?.let { unlinkedSubLineItems ->
            val allSubLineItems = unlinkedSubLineItems + (editableWorkOrder.linkedSubLineItems())
            
            // Items of this group, linked or unlinked, that no longer appear in the incoming list
            // are deleted. They match on the same id, inventorySetId and groupKey triple used
            // below for updates. This pass only runs when unlinkedSubLineItems() is non-null.
            allSubLineItems
                .filter { it.groupKey == groupKey }
                .forEach { subLineItem ->
                    val stillExists = workOrderSubLineItems.any {
                        it.id == subLineItem.id && 
                        it.inventorySetId == subLineItem.inventorySetId && 
                        it.groupKey == subLineItem.groupKey
                    }
                    if (!stillExists) {
                        // Sub line item was removed from the group in the flow, so we should delete it.
                        updateWorkOrderSubLineItem(subLineItem, Action.DELETE)
                    }
                }
        }
        // takeIf turns an empty result into null so the linked and unlinked blocks below are
        // skipped entirely.
        val linkedSubLineItems = workOrderSubLineItems.filter { it.workOrderLineItemId != null }.takeIf { it.isNotEmpty() }
        val unlinkedSubLineItems = workOrderSubLineItems.filter { it.workOrderLineItemId == null }.takeIf { it.isNotEmpty() }

        // Only the first linked item's line item id is looked up, so all linked items are assumed
        // to belong to one line item. If no line item has that id, nothing is merged.
        linkedSubLineItems?.firstOrNull()?.workOrderLineItemId?.let { lineItemId ->
            editableWorkOrder.lineItems()?.find { it.id == lineItemId }?.let { lineItem ->
                // Get existing sub line items and update or add the new/updated ones
                val existingSubLineItems = lineItem.workOrderSubLineItems?.toMutableList() ?: mutableListOf()

                linkedSubLineItems.forEach { newSubLineItem ->
                    val existingIndex = existingSubLineItems.indexOfFirst {
                        it.id == newSubLineItem.id &&
                                it.inventorySetId == newSubLineItem.inventorySetId &&
                                it.groupKey == newSubLineItem.groupKey
                    }
                    if (existingIndex != -1) {
                        // Update existing sub line item
                        existingSubLineItems[existingIndex] = newSubLineItem
                    } else {
                        // Add new sub line item
                        existingSubLineItems.add(newSubLineItem)
                    }
                }

                // The total must be refreshed from the merged list before
                // workOrderLineItemUpdated, which reloads the cost summary and form from it.
                lineItem.workOrderSubLineItems = existingSubLineItems
                lineItem.refreshTotalFromSubLineItems()
                workOrderLineItemUpdated(lineItem)
            }
        }

        // Unlinked items live on the work order itself, so only the cost summary and the line
        // items section are reloaded, not the whole form.
        unlinkedSubLineItems?.let {
            // Get existing unlinked sub line items and update or add the new/updated ones
            val existingUnlinkedSubLineItems = editableWorkOrder.workOrderSubLineItems?.toMutableList() ?: mutableListOf()

            it.forEach { newUnlinkedSubLineItem ->
                val existingIndex = existingUnlinkedSubLineItems.indexOfFirst {
                    it.id == newUnlinkedSubLineItem.id && 
                    it.inventorySetId == newUnlinkedSubLineItem.inventorySetId &&
                    it.groupKey == newUnlinkedSubLineItem.groupKey
                }
                if (existingIndex != -1) {
                    // Update existing unlinked sub line item
                    existingUnlinkedSubLineItems[existingIndex] = newUnlinkedSubLineItem
                } else {
                    // Add new unlinked sub line item
                    existingUnlinkedSubLineItems.add(newUnlinkedSubLineItem)
                }
            }

            editableWorkOrder.workOrderSubLineItems = existingUnlinkedSubLineItems
            reloadCostSummary()
            reloadSection(
                WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                formBuilder.generateLineItemModel(
                    editableWorkOrder,
                    vehicle,
                    showPartWarrantyOpportunities,
                    selectedOpportunities,
                    selectedTab,
                    vmrsValidationErrors.value
                ),
                true
            )
        }
    }

    fun workOrderLineItemChanged(serviceTaskChanged: WorkOrderViewModel.TaskItem.ServiceTaskChanged) {
        // The previous line item is removed before the new one is applied, so the form reload
        // inside workOrderLineItemUpdated sees only the new item.
        deleteWorkOrderLineItem(serviceTaskChanged.previousLineItem)
        workOrderLineItemUpdated(serviceTaskChanged.newLineItem)
    }

    fun workOrderLineItemUpdated(workOrderLineItem: WorkOrderLineItem) {
        editableWorkOrder.updateLineItem(workOrderLineItem)
        reloadCostSummary()
        reloadForm(editableWorkOrder)

        // This runs off the main thread, so the callbacks below publish through postValue rather
        // than setting values directly.
        viewModelScope.launch(ioDispatcher) {
            // A local copy is needed because vehicle is a var and cannot be smart-cast after the
            // null check.
            val vehicleId = vehicle?.id
            // The opportunity check needs both the feature flag and a vehicle id. Otherwise it is
            // skipped silently.
            if (featureFlags.partWarrantyOpportunities.enabled && vehicleId != null) {

                checkForPartWarrantyOpportunities(
                    getPartWarrantyOpportunities = getPartWarrantyOpportunities,
                    workOrder = workOrder(),
                    vehicleId = vehicleId,
                    onShowOpportunities = { filteredOpportunities ->
                        hasUnreviewedOpportunities = true

                        _partWarrantyOpportunities.postValue(filteredOpportunities)

                        refreshTrigger.postValue(
                            RefreshTrigger(
                                workOrder = workOrder(),
                                vehicle = vehicle,
                                hasOpenIssues = hasOpenIssues,
                                customFields = customFields
                            )
                        )
                    },
                    onError = { exception ->
                        Timber.e(exception, "Failed to load opportunities for work order: ${workOrder().id}")
                        _partWarrantyOpportunities.postValue(emptyList())

                        // Refresh form without opportunities section
                        refreshTrigger.postValue(
                            RefreshTrigger(
                                workOrder = workOrder(),
                                vehicle = vehicle,
                                hasOpenIssues = hasOpenIssues,
                                customFields = customFields
                            )
                        )
                    }
                )
            }
            // This runs whether or not the flag check above passed.
            fetchVehicleWarrantyOpportunities(workOrder = editableWorkOrder)
        }
    }

    fun workOrderSubLineItemUpdated(workOrderSubLineItem: WorkOrderSubLineItem) {
        updateWorkOrderSubLineItem(workOrderSubLineItem, Action.UPDATE)
    }

    enum class Action {
        DELETE,
        UNLINK_LINE_ITEM,
        UPDATE
    }
}
