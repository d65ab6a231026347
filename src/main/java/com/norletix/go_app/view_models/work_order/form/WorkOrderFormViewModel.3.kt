package com.norletix.go_app.view_models.work_order.form

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Account
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.useCase.SaveVehicleWarrantyOpportunityToWorkOrder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormLineItemViewHolder
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.work_order.useCase.getCurrentSelectedPartWarrantyOpportunitiesCount
import com.norletix.go_app.view_models.work_order.useCase.getCanViewWarranties
import com.norletix.go_app.view_models.work_order.useCase.isOpportunitySelected
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * account, editableWorkOrder, selectedTab and formErrors are lateinit. Reading any of them before
 * assignment throws.
 */
@StabilityInferred(parameters = 0)
class WorkOrderFormViewModel(
    private val canEditVehicle: Boolean,
    private val getVehicleWarrantyOpportunities: GetVehicleWarrantyOpportunities,
    private val saveVehicleWarrantyOpportunityToWorkOrder: SaveVehicleWarrantyOpportunityToWorkOrder,
    private val featureFlags: FeatureFlags
) : MeterableFormViewModel() {

    // region properties

    // region public properties

    var vehicle: Vehicle? = null
    lateinit var account: Account

    lateinit var editableWorkOrder: WorkOrder
    lateinit var selectedTab: WorkOrderFormLineItemViewHolder.Tab

    // endregion public properties

    // region private properties

    private var hasOpenIssues = false
    private var hasUnreviewedOpportunities = false

    private lateinit var formErrors: List<FormError>
    private val refreshTrigger: MutableLiveData<RefreshTrigger> = MutableLiveData()
    private val changeVehicle: MutableLiveData<Vehicle?> = MutableLiveData()
    private val vmrsValidationErrors: StateFlow<Map<Id, List<FormValidationError>>> = MutableStateFlow(emptyMap())
    private val partWarrantyOpportunities: LiveData<List<PartWarrantyOpportunity>> = MutableLiveData()

    // endregion private properties

    // endregion properties

    // region public LiveData properties

    val formDataRefreshed = refreshTrigger.switchMap { trigger ->
        form = getFormBuilder().buildForm(
            trigger.workOrder,
            selectedTab,
            trigger.vehicle,
            trigger.hasOpenIssues,
            trigger.customFields,
            canEditVehicle,
            getCanViewWarranties(account),
            partWarrantyOpportunities.value,
            WorkOrderFormBuilder.Companion.PartWarrantyConfig(
                showPartWarrantyOpportunities,
                getCurrentSelectedPartWarrantyOpportunitiesCount(editableWorkOrder),
                hasUnreviewedOpportunities
            ),
            vmrsValidationErrors.value,
            formErrors
        )
        // Each trigger rebuilds the entire form. The build reads the lateinit account,
        // selectedTab, editableWorkOrder and formErrors, so all of them must be set before the
        // first trigger.
        MutableLiveData(form)
    }

    // endregion public LiveData properties

    // region init methods

    init {
        run {
            work {
                fetchVehicleWarrantyOpportunities(editableWorkOrder)
            }
        }
    }

    // endregion init methods

    // region add service reminders methods

    fun addServiceReminders(serviceReminderIds: List<Int>) {
        run {
            onStart {
                loaderOverlay()
            }
            work {
                checkNotNull(editableWorkOrder.id) {
                    "Work Order ID must be present before requesting Service Reminders will generate"
                }
            }
            onComplete {
                // The overlay is hidden on both the completion and error paths, so it is not left
                // showing.
                hideOverlay()
            }
            onError {
                hideOverlay()
            }
        }
    }

    // endregion add service reminders methods

    // region public methods

    // region public getters

    fun getFormBuilder(): WorkOrderFormBuilder
        = WorkOrderFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled)

    val showPartWarrantyOpportunities: Boolean
        get() {
            if (featureFlags.partWarrantyOpportunities.enabled) {
                val partWarrantyOpportunities = partWarrantyOpportunities.value?.let { opportunities ->
                    opportunities
                } ?: return false
                // This is false when the flag is off, when the opportunities have not loaded
                // (null), or when the list is empty.
                return partWarrantyOpportunities.isNotEmpty()
            }
            return false
        }

    fun getSelectedOpportunities(): List<PartWarrantyOpportunity> {
        // This returns an empty list until the opportunities have loaded.
        return partWarrantyOpportunities.value?.filter {
            isOpportunitySelected(workOrder(), it)
        } ?: emptyList()
    }

    // endregion public getters

    // endregion public methods

    // region private methods

    // region private handle methods

    private fun customFieldUpdated(key: String, value: Any?) {
        // The map is created lazily so the put below has somewhere to store the value.
        if (editableWorkOrder.customFields == null) {
            editableWorkOrder.customFields = HashMap()
        }

        val customFieldIndex = getCustomFieldIndex(key)
        // Negative or out-of-range indexes are ignored. A field with a null key is also skipped.
        if (customFieldIndex >= 0 && customFieldIndex < customFields.size) {
            val field: CustomField = customFields[customFieldIndex]
            field.key?.let { fieldKey ->
                editableWorkOrder.customFields?.put(fieldKey, value)
                reloadSection(key, getFormBuilder().generateCustomFieldModel(editableWorkOrder, field), true)
            }
        }
    }

    private fun deleteUnlinkedWorkOrderSubLineItems(vararg workOrderSubLineItem: WorkOrderSubLineItem) {
        // When the work order has no sub-line items, nothing is deleted.
        val unlinkedSubLineItems = editableWorkOrder.workOrderSubLineItems
            ?.filter { it.workOrderLineItemId == null }
            ?: emptyList()

        workOrderSubLineItem.forEach { item ->
            val index = unlinkedSubLineItems.indexOfFirst {
                // An item is deleted only if it matches an unlinked item on id, inventorySetId and
                // groupKey. Linked or unknown items are left alone.
                it.id == item.id && it.inventorySetId == item.inventorySetId && it.groupKey == item.groupKey
            }
            if (index != -1) {
                updateWorkOrderSubLineItem(item, Action.DELETE)
            }
        }
    }

    private suspend fun fetchVehicleWarrantyOpportunities(workOrder: WorkOrder): Result<Unit> {
        // Timeouts are reported as failures; any other cancellation is propagated.
        val result = try {
            val opportunities = getVehicleWarrantyOpportunities(workOrder)
            // Opportunities are always fetched, but they are only applied to the work order while
            // this flag is on.
            if (featureFlags.warrantiesVMRS.enabled) {
                if (opportunities.isEmpty()) {
                    Timber.d("No vehicle warranty opportunities found for work order: ${workOrder.id}")
                } else {
                    var updatedWorkOrder = workOrder
                    for (opportunity in opportunities) {
                        // Each save receives the work order returned by the previous one, so all
                        // opportunities accumulate. getOrThrow makes the first failed save end the
                        // loop, leaving editableWorkOrder unchanged and the result a failure.
                        updatedWorkOrder = saveVehicleWarrantyOpportunityToWorkOrder(updatedWorkOrder, opportunity).getOrThrow()
                    }
                    editableWorkOrder = updatedWorkOrder
                    // postValue can be called from any thread, and LiveData delivers the value on
                    // the main thread, where the whole form is rebuilt.
                    refreshTrigger.postValue(RefreshTrigger(editableWorkOrder, vehicle, hasOpenIssues, customFields))
                }
            }
            Result.success(Unit)
        } catch (e: TimeoutCancellationException) {
            // Must stay ahead of the CancellationException catch: TimeoutCancellationException is
            // a subclass of it and would otherwise be rethrown.
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        result.exceptionOrNull()?.let { Timber.e(it) }
        return result
    }

    private fun onVehicleSelected(vehicle: Vehicle?) {
        this.vehicle = vehicle
        // A null vehicle clears both the id and the name.
        editableWorkOrder.vehicleId = vehicle?.id
        editableWorkOrder.vehicleName = vehicle?.name

        var section = getFormBuilder().generateVehicleModel(vehicle?.name)
        reloadSection(WorkOrderFormBuilder.FormKey.VEHICLE.key, section, true)

        // LiveData.setValue must run on the main thread. It is set last, after the vehicle section
        // has been reloaded.
        changeVehicle.value = vehicle
    }

    private fun laborAdded(labor: Contact) {
        subLineItemAdded(WorkOrderSubLineItem.createFromLabor(labor, null))
    }

    private fun partAdded(part: Part) {
        subLineItemAdded(WorkOrderSubLineItem.createFromPart(part, null))
    }

    private fun performSubLineItemAction(action: Action, position: Int, subLineItem: WorkOrderSubLineItem, subLineItems: ArrayList<WorkOrderSubLineItem>): ArrayList<WorkOrderSubLineItem> {
        return when (action) {
            Action.DELETE -> {
                // This throws IndexOutOfBoundsException when position is outside the list.
                subLineItems.removeAt(index = position)
                subLineItems
            }

            Action.UNLINK_LINE_ITEM -> {
                // This is captured before the removal. This list entry, not the subLineItem
                // argument, is the one detached and re-added, while the argument's subtotal drives
                // the cost change.
                val workOrderSubLineItem = subLineItems[position]

                subLineItems.removeAt(index = position)

                editableWorkOrder
                    .lineItems()
                    ?.firstOrNull { it.id == subLineItem.workOrderLineItemId }
                    ?.let { workOrderLineItem ->
                        when (subLineItem.type()) {
                            WorkOrderSubLineItem.ItemType.LABOR -> {
                                // A null cost becomes 0.0. Otherwise the subtotal is subtracted;
                                // for example, 120.0 minus 45.0 gives 75.0.
                                workOrderLineItem.laborCost = workOrderLineItem.laborCost?.minus(subLineItem.subtotal()) ?: 0.0
                            }
                            WorkOrderSubLineItem.ItemType.PART -> {
                                workOrderLineItem.partsCost = workOrderLineItem.partsCost?.minus(subLineItem.subtotal()) ?: 0.0
                            }
                            else -> {}
                        }

                        // This is called even for item types other than labor and part, whose
                        // costs are left unchanged.
                        workOrderLineItemUpdated(workOrderLineItem)
                    }

                // The work order's sub-line items are replaced by its current unlinked items with
                // the detached item added last.
                workOrderSubLineItem.workOrderLineItemId = null

                ArrayList<WorkOrderSubLineItem>().apply {
                    addAll(elements = editableWorkOrder.unlinkedSubLineItems().orEmpty())
                    add(workOrderSubLineItem)
                }.also { subLineItems ->
                    editableWorkOrder.setWorkOrderSubLineItems(subLineItems)
                }

                reloadSection(
                    sectionKey = WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                    formSection = getFormBuilder().generateLineItemModel(
                        workOrder = editableWorkOrder,
                        vehicle = vehicle,
                        showPartWarrantyOpportunities = showPartWarrantyOpportunities,
                        selectedOpportunities = getSelectedOpportunities(),
                        selectedTab = selectedTab,
                        vmrsValidationErrors = vmrsValidationErrors.value
                    ),
                    shouldRefreshForm = true
                )

                // This returns the input list with only the entry removed, not the list stored on
                // the work order.
                subLineItems
            }

            Action.UPDATE -> {
                subLineItems[position] = subLineItem

                subLineItems
            }
        }
    }

    // endregion private handle methods

    // region private reload methods

    private fun reloadAmountData() {
        // The total is recomputed before the section is built so that the section shows the new
        // amount.
        editableWorkOrder.totalAmount = editableWorkOrder.calculateTotalAmount(
            account.taxSettings.taxFreeLabor,
            account.taxSettings.tax2
        )

        val formSection = getFormBuilder().generateTotalModel(editableWorkOrder.totalAmount)

        reloadSection(WorkOrderFormBuilder.FormKey.TOTAL.key, formSection, true)
    }

    // endregion private reload methods

    // endregion private methods

    // region enums

    enum class Action {
        DELETE,
        UNLINK_LINE_ITEM,
        UPDATE;
    }

    // endregion enums
}
