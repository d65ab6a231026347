package com.norletix.go_app.view_models.work_order.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.getIndex
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder.FormKey
import com.norletix.go_app.features.work_orders.form.WorkOrderFormLineItemViewHolder
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.vmrs.updateReasonForRepair
import com.norletix.go_app.models.vmrs.updateVmrsAssembly
import com.norletix.go_app.models.vmrs.updateVmrsComponent
import com.norletix.go_app.models.vmrs.updateVmrsSystem
import com.norletix.go_app.models.vmrs.updateVmrsSystemGroup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.work_order.useCase.checkForPartWarrantyOpportunities

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.UUID

import timber.log.Timber

class WorkOrderFormViewModel(
    private val isAdvancedInventoryValuationEnabled: Boolean,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    private val ioDispatcher: CoroutineDispatcher,
    private val featureFlags: FeatureFlags,
) : MeterableFormViewModel() {

    var vehicle: Vehicle? = null
    private var hasOpenIssues = false

    // Part Warranty Opportunities
    private val _partWarrantyOpportunities: MutableLiveData<List<PartWarrantyOpportunity>> =
        MutableLiveData()

    // core data
    lateinit var editableWorkOrder: WorkOrder
    lateinit var account: Account
    var selectedTab: WorkOrderFormLineItemViewHolder.Tab = WorkOrderFormLineItemViewHolder.Tab.PARTS

    // live events
    val refreshTrigger: MutableLiveData<RefreshTrigger> = MutableLiveData()
    /**
     * Wrapped in Event so each added item is handled once, not replayed to a new observer.
     */
    private val _workOrderSubLineItemAdded: MutableLiveData<Event<WorkOrderSubLineItem>> =
        MutableLiveData()

    // Emits an inventory set when a part sub line item is added while LIFO/FIFO or
    // average cost valuation is enabled.
    private val _inventorySetAdded: MutableLiveData<Event<InventorySet>> = MutableLiveData()

    // form validation
    private val _formValidationErrors: MutableStateFlow<Map<Id, List<FormValidationError>>> =
        MutableStateFlow(emptyMap())
    /**
     * Read-only view of the validation errors, passed to the form builder when line items are
     * regenerated.
     */
    private val vmrsValidationErrors: StateFlow<Map<Id, List<FormValidationError>>> =
        _formValidationErrors

    /**
     * Routes a new sub line item to one of two events. An InventorySet is emitted only when the
     * account uses LIFO/FIFO or average cost, advanced valuation is enabled, and the item is a
     * part. Every other case emits the sub line item itself.
     */
    private fun subLineItemAdded(workOrderSubLineItem: WorkOrderSubLineItem) {
        if (account.isLifoFifoEnabled || account.isAverageCostEnabled) {
            if (!isAdvancedInventoryValuationEnabled ||
                workOrderSubLineItem
                    .itemType != WorkOrderSubLineItem.ItemType.PART.itemType
            ) {
                _workOrderSubLineItemAdded.value = Event(workOrderSubLineItem)
            } else {
                workOrderSubLineItem
                    .apply {
                        // The group key is assigned before InventorySet.from is called, so the set
                        // is built from the item that already carries its new key. Each added part
                        // gets a fresh random key.
                        groupKey = UUID.randomUUID().toString()
                        _inventorySetAdded.value = Event(InventorySet.from(workOrderSubLineItem))
                    }
            }
        } else {
            _workOrderSubLineItemAdded.value = Event(workOrderSubLineItem)
        }
    }

    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editableWorkOrder
            .apply {
                updateAttachments(attachments.attachmentList, attachments.type)
            }.also {
                // Pushes the whole current form state so observers redraw with the new
                // attachments.
                refreshTrigger.setValue(
                    RefreshTrigger(
                        workOrder = editableWorkOrder,
                        vehicle = vehicle,
                        hasOpenIssues = hasOpenIssues,
                        customFields = customFields,
                    ),
                )
            }
    }

    private fun vmrsSystemGroupChanged(
        lineItem: WorkOrderLineItem,
        systemGroup: VmrsSystemGroup,
    ) {
        // System, assembly and component hang off the system group, so picking a new group clears
        // all three instead of leaving a stale chain.
        lineItem.updateVmrsSystemGroup(systemGroup)
        lineItem.updateVmrsSystem(null)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)

        // A changed cascaded dropdown clears its system group errors for the line item
        _formValidationErrors.value.toMutableMap().apply {
            this[lineItem.id] =
                _formValidationErrors.value[lineItem.id]?.filterNot {
                    it is FormValidationError.RequireSystemGroup
                } ?: emptyList()
        }.let { _formValidationErrors.value = it }
    }

    private fun vmrsSystemChanged(
        lineItem: WorkOrderLineItem,
        system: VmrsSystem,
    ) {
        // A new system invalidates the assembly and component chosen under the old one.
        lineItem.updateVmrsSystem(system)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)
    }

    private fun vmrsAssemblyChanged(
        lineItem: WorkOrderLineItem,
        assembly: VmrsAssembly,
    ) {
        // A new assembly invalidates the component chosen under the old one.
        lineItem.updateVmrsAssembly(assembly)
        lineItem.updateVmrsComponent(null)
    }

    private fun vmrsComponentChanged(
        lineItem: WorkOrderLineItem,
        component: VmrsComponent,
    ) {
        lineItem.updateVmrsComponent(component)
    }

    private fun vmrsReasonForRepairChanged(
        lineItem: WorkOrderLineItem,
        reasonForRepair: VmrsReasonForRepair,
    ) {
        lineItem.updateReasonForRepair(reasonForRepair)

        // A changed cascaded dropdown clears its reason for repair errors for the line item
        _formValidationErrors.value.toMutableMap().apply {
            this[lineItem.id] =
                _formValidationErrors.value[lineItem.id]?.filterNot {
                    it is FormValidationError.RequireReasonForRepair
                } ?: emptyList()
        }.let { _formValidationErrors.value = it }
    }

    /**
     * Works on a copy of the line item's sub line items, then assigns the copy back and re-reports
     * the line item as updated.
     */
    private fun updateLinkedSubLineItems(
        linkedLineItem: WorkOrderLineItem,
        workOrderSubLineItem: WorkOrderSubLineItem,
        action: Action,
    ) {
        var subLineItems = ArrayList<WorkOrderSubLineItem>()
        subLineItems.addAll(linkedLineItem.workOrderSubLineItems ?: emptyList())

        val position = subLineItems.getIndex(workOrderSubLineItem)
        // Any index outside the list, such as a not-found result, skips the action and appends the
        // item instead.
        if (position in 0 until subLineItems.size) {
            subLineItems =
                performSubLineItemAction(
                    action,
                    position,
                    workOrderSubLineItem,
                    subLineItems,
                )
        } else {
            subLineItems.add(workOrderSubLineItem)
        }

        linkedLineItem.apply {
            workOrderSubLineItems = subLineItems
            // Runs after the new list is assigned, so the line item total is computed from the
            // updated sub line items.
            refreshTotalFromSubLineItems(workOrderSubLineItem)
        }

        workOrderLineItemUpdated(linkedLineItem)
    }

    private fun updateUnlinkedSubLineItem(
        workOrderSubLineItem: WorkOrderSubLineItem,
        action: Action,
    ) {
        var subLineItems = ArrayList<WorkOrderSubLineItem>()
        subLineItems.addAll(editableWorkOrder.workOrderSubLineItems ?: emptyList())

        val position = subLineItems.getIndex(workOrderSubLineItem)
        if (position in 0 until subLineItems.size) {
            subLineItems =
                performSubLineItemAction(
                    action,
                    position,
                    workOrderSubLineItem,
                    subLineItems,
                )
        } else {
            // An item not already in the list is added for UPDATE and UNLINK_LINE_ITEM. A DELETE
            // of such an item leaves the list unchanged.
            if (action != Action.DELETE) subLineItems.add(workOrderSubLineItem)
        }

        // The list is replaced before the cost summary and line item section are rebuilt, since
        // both read from editableWorkOrder.
        editableWorkOrder.workOrderSubLineItems = subLineItems

        reloadCostSummary()
        reloadSection(
            key = FormKey.LINE_ITEMS.key,
            model =
                formBuilder.generateLineItemModel(
                    workOrder = editableWorkOrder,
                    vehicle = vehicle,
                    showOpportunitiesButtons = showPartWarrantyOpportunities,
                    selectedOpportunities = selectedOpportunities,
                    selectedTab = selectedTab,
                    vmrsValidationErrors = vmrsValidationErrors.value,
                ),
            removeSectionFirst = true,
        )
    }

    private fun updateWorkOrderSubLineItem(
        workOrderSubLineItem: WorkOrderSubLineItem,
        action: Action,
    ) {
        // The owning line item is the first one holding a sub line item with the same id. With no
        // match, the item is treated as belonging to the work order directly.
        val linkedLineItem =
            workOrder()
                .workOrderLineItems
                ?.firstOrNull { workOrderLineItem ->
                    workOrderLineItem.workOrderSubLineItems?.any { it.id == workOrderSubLineItem.id } == true
                }

        linkedLineItem?.let {
            updateLinkedSubLineItems(
                linkedLineItem = it,
                workOrderSubLineItem = workOrderSubLineItem,
                action = action,
            )
        } ?: updateUnlinkedSubLineItem(workOrderSubLineItem, action)

        // The warranty check runs only when the vehicle has an id and the feature flag is on. It
        // runs on ioDispatcher, so results go out through postValue, because setValue is only
        // allowed on the main thread.
        vehicle?.id
            ?.let { vehicleId ->
                if (featureFlags.partWarrantyOpportunities.enabled) {
                    viewModelScope.launch(ioDispatcher) {
                        checkForPartWarrantyOpportunities(
                            getPartWarrantyOpportunities = getPartWarrantyOpportunities,
                            workOrder = workOrder(),
                            vehicleId = vehicleId,
                            onComplete = { opportunities ->
                                _partWarrantyOpportunities.postValue(opportunities)
                                refreshTrigger.postValue(
                                    RefreshTrigger(
                                        workOrder = workOrder(),
                                        vehicle = vehicle,
                                        hasOpenIssues = hasOpenIssues,
                                        customFields = customFields,
                                    ),
                                )
                            },
                            onError = { error ->
                                Timber.e(error, "Failed to load opportunities for work order: ${workOrder().id}")
                                _partWarrantyOpportunities.postValue(emptyList())
                                refreshTrigger.postValue(
                                    RefreshTrigger(
                                        workOrder = workOrder(),
                                        vehicle = vehicle,
                                        hasOpenIssues = hasOpenIssues,
                                        customFields = customFields,
                                    ),
                                )
                            },
                        )
                    }
                }
            }
    }

    private fun serviceTaskAdded(serviceTask: ServiceTask?) {
        var menuItem: ServiceTask? = serviceTask
        viewModelScope.run {
            // The add-service-task row is hidden while the line item is built. onError shows it
            // again so the user can retry.
            onStart {
                formBuilder.hideSectionAndRows(
                    sectionKey = FormKey.LINE_ITEMS.key,
                    rowKey = FormKey.LineItems.RowKey.ADD_SERVICE_TASK.key,
                )
            }

            work {
                val workOrderLineItem =
                    WorkOrderLineItem().apply {
                        workOrder = editableWorkOrder
                        // A null task leaves the work block before any line item is created or
                        // added.
                        serviceTasks.add(menuItem ?: return@work)
                    }

                formBuilder.addLineItem(workOrderLineItem)

                menuItem = null
            }

            onComplete {
                formBuilder.reloadSectionWithDataSet(key = FormKey.LINE_ITEMS.key)
            }

            onError { exception ->
                Timber.e(exception, "Failed to add Service Task: ${exception.message}")
                formBuilder.showSectionAndRows(
                    sectionKey = FormKey.LINE_ITEMS.key,
                    rowKey = FormKey.LineItems.RowKey.ADD_SERVICE_TASK.key,
                )
            }
        }
    }

    private fun reloadCostSummary() {
        val workOrder = editableWorkOrder
        // Subtotals are refreshed first. The subtotal, labor and parts models below read the
        // values this call updates.
        workOrder.refreshLaborPartsSubtotals()
        val subtotalModel = formBuilder.generateSubtotalModel(workOrder.subtotal())
        reloadSection(
            key = WorkOrderFormBuilder.FormKey.SUBTOTAL.key,
            model = subtotalModel,
            removeSectionFirst = true,
        )

        val laborSubtotalModel = formBuilder.generateLaborModel(workOrder.laborSubtotal)
        reloadSection(
            key = WorkOrderFormBuilder.FormKey.LABOR_SUBTOTAL.key,
            model = laborSubtotalModel,
            removeSectionFirst = true,
        )

        val partsSubtotalModel = formBuilder.generatePartsModel(workOrder.partsSubtotal)
        reloadSection(
            key = WorkOrderFormBuilder.FormKey.PARTS_SUBTOTAL.key,
            model = partsSubtotalModel,
            removeSectionFirst = true,
        )

        reloadAmountData()
    }

    private fun reloadRPC() {
        // With no repair priority class, both name and color are passed as null.
        val model = formBuilder.generateRepairPriorityClass(
            repairPriorityClassName = editableWorkOrder.repairPriorityClass?.name,
            repairPriorityClassColor = editableWorkOrder.repairPriorityClass?.color,
            repairPriorityClassRequired = account.repairPriorityClassRequired
        )
        reloadSection(key = FormKey.REPAIR_PRIORITY_CLASS.key, model = model, removeSectionFirst = true)
    }

    fun addServiceReminders(reminderIds: List<Int>) {
        viewModelScope.run { addServiceRemindersLambda(this@WorkOrderFormViewModel, reminderIds, this) }
    }

    enum class Action {
        DELETE,
        UNLINK_LINE_ITEM,
        UPDATE,
    }
}
