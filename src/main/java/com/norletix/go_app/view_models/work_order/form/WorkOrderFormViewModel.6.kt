package com.norletix.go_app.view_models.work_order.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.norletix.go.common.model.TaxType
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.features.warranties.data.usecase.NoMatchingLineItem
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.domain.useCase.SaveVehicleWarrantyOpportunityToWorkOrder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormLineItemViewHolder
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.DiscountType
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

@HiltViewModel
class WorkOrderFormViewModel @Inject constructor(
    formMeterValueInputManagement: FormMeterValueInputManagement,
    private val navigationManagement: NavigationManagement,
    configManagement: ConfigManagement,
    private val mutableWorkOrderFormUseCase: MutableWorkOrderFormUseCase,
    private val savedStateHandle: SavedStateHandle,
    ensureVehiclesAndMetersAvailableUseCase: EnsureVehiclesAndMetersAvailableUseCase,
    vehiclesUseCase: VehiclesUseCase,
    metersUseCase: MetersUseCase,
    customFieldsUseCase: CustomFieldsUseCase,
    private val workOrdersUseCase: WorkOrdersUseCase,
    private val formBlobStore: FormBlobStore,
    // Part warranty opportunities use-cases
    private val getPartWarrantyOpportunitiesUseCase: GetPartWarrantyOpportunitiesUseCase,
    private val batchCreateWorkOrderPartWarrantyOpportunitiesUseCase: BatchCreateWorkOrderPartWarrantyOpportunitiesUseCase,
    private val getPartWarrantyIssuersForWorkOrder: GetPartWarrantyIssuersForWorkOrder,
    // Vehicle warranty opportunities use-cases
    private val saveVehicleWarrantyOpportunityToWorkOrder: SaveVehicleWarrantyOpportunityToWorkOrder,
    // VMRS
    private val getVmrsAssembliesUseCase: GetVmrsAssembliesUseCase,
    private val getVmrsComponentsUseCase: GetVmrsComponentsUseCase,
    private val getVmrsReasonsForRepairUseCase: GetVmrsReasonsForRepairUseCase,
    private val getVmrsSystemGroupsUseCase: GetVmrsSystemGroupsUseCase,
    private val getVmrsSystemsUseCase: GetVmrsSystemsUseCase
) : MeterableFormViewModel(
    formMeterValueInputManagement = formMeterValueInputManagement,
    ensureVehiclesAndMetersAvailableUseCase = ensureVehiclesAndMetersAvailableUseCase,
    vehiclesUseCase = vehiclesUseCase,
    metersUseCase = metersUseCase,
    customFieldsUseCase = customFieldsUseCase
) {

    // The VMRS flag is read once here, while vmrsEnabled reads it again on every access.
    val formBuilder = WorkOrderFormBuilder(configManagement.isEnabled(Feature.VMRS))
    private var formErrors: List<FormError>? = null

    override val isNewEntry: Boolean =
        savedStateHandle.toRoute<WorkOrderFormRoute>().formContext is FormContext.New

    // True only for a New form context that also received a work order in saved state.
    val isEditing = isNewEntry && savedStateHandle.get<WorkOrder>(WorkOrderAttributes.WORK_ORDER) != null

    // Part warranty reconciliation opportunities
    var showPartWarrantyOpportunities: Boolean = false
    private var hasUnreviewedOpportunities: Boolean = false
    var allOpportunities: List<PartWarrantyOpportunity> = emptyList()
    var selectedOpportunities: List<PartWarrantyOpportunity> = emptyList()
    var eligiblePartIssuers: List<PartWarrantyIssuer> = emptyList()

    private var vehicle: Vehicle? = null
    private val originalWorkOrder: WorkOrder? = savedStateHandle[WorkOrderAttributes.WORK_ORDER]
    private var hasOpenIssues: Boolean = false
    val vmrsEnabled: Boolean get() = configManagement.isEnabled(Feature.VMRS)

    lateinit var editableWorkOrder: WorkOrder
    lateinit var selectedTab: WorkOrderFormLineItemViewHolder.Tab
    val saveWorkOrder: MutableLiveData<WorkOrder> = MutableLiveData()
    val refreshTrigger: MutableLiveData<RefreshTrigger> = MutableLiveData()
    private val _showToast = MutableLiveData<SingularEvent<UiText>>()
    // VMRS validation errors, keyed by line item id and passed to the line item model on rebuild.
    private val vmrsValidationErrors: MutableStateFlow<Map<Id, List<FormValidationError>>> =
        MutableStateFlow(emptyMap())

    override fun initSavables() {
        formMeterValueInputManagement.reset()
        // A work order in saved state wins. Otherwise an ID yields a stub with only that id, and
        // with neither a blank work order is used.
        editableWorkOrder = savedStateHandle[WorkOrderAttributes.WORK_ORDER] ?: run {
            val existingWorkOrderId = savedStateHandle.get<Id?>(WorkOrderAttributes.ID)
            // If an existing id was passed as an argument then instantiate a work order with that id
            // Otherwise, create a new, empty one
            if (existingWorkOrderId != null) WorkOrder(id = existingWorkOrderId) else WorkOrder.empty()
        }
        // Defaults to an empty list when no claimable opportunities were passed in.
        allOpportunities = savedStateHandle.get<List<PartWarrantyOpportunity>>(WorkOrderAttributes.CLAIMABLE_OPPORTUNITIES) ?: emptyList()
        selectedTab = WorkOrderFormLineItemViewHolder.Tab.Labor
    }

    override fun present() {
    }

    fun save() {
        // New entries have no API copy to compare against, so only edits need the destroy
        // reconciliation below.
        if (!isNewEntry) {
            // When editing an existing work order, we need to include any nested line items
            // and sub-line items that have been marked for deletion. We do this by taking the
            // original work order and the current on-screen work order and destroying the
            // original line item and sub-line item if it is not found in the current work order.
            val workOrderLineItems: ArrayList<WorkOrderLineItem> = ArrayList()
            // Seeded with the on-screen line items so surviving items keep their order; deleted
            // originals are appended after them.
            workOrderLineItems.addAll(editableWorkOrder.workOrderLineItems ?: emptyList())

            val lineItemsFromApi = originalWorkOrder?.workOrderLineItems
            lineItemsFromApi?.let { lineItemsFromApi ->
                lineItemsFromApi.forEach { lineItemFromApi ->
                    val onScreenLineItem = editableWorkOrder.workOrderLineItems?.firstOrNull { onScreenWorkOrderLineItem ->
                        onScreenWorkOrderLineItem.id == lineItemFromApi.id
                    }

                    // A line item missing on screen is sent back with the API copy flagged for
                    // destruction, along with all of its sub line items.
                    if (onScreenLineItem == null) {
                        // The individual line item on-screen has been deleted so we add the original copy from the API
                        // to the list of work order line items to be saved but we also need to destroy it.
                        lineItemFromApi._destroy = true
                        lineItemFromApi.workOrderSubLineItems?.forEach { it._destroy = true }
                        workOrderLineItems.add(lineItemFromApi)
                        return@forEach
                    }

                    val onScreenLineItemSubLineItems: ArrayList<WorkOrderSubLineItem> = ArrayList()
                    onScreenLineItemSubLineItems.addAll(onScreenLineItem.workOrderSubLineItems ?: emptyList())

                    lineItemFromApi.workOrderSubLineItems?.forEach { subLineItemFromApi ->
                        val onScreenSubLineItem =
                            onScreenLineItem.workOrderSubLineItems?.firstOrNull { onScreenSubLineItemNested ->
                                onScreenSubLineItemNested.id == subLineItemFromApi.id
                            }
                        val subLineItemDeletedInNestedRepeater = onScreenSubLineItem == null
                        // Defend against both top-level and line-item-nested repeaters both editing the
                        // same sub line item: if either view shows the sub line item as still existing,
                        // leave it alone.
                        val existsInTopLevelRepeater =
                            editableWorkOrder.workOrderSubLineItems?.any { it.id == subLineItemFromApi.id } == true
                        // Searches all line items, not just this one, so a sub line item moved
                        // between line items still counts as existing.
                        val existsInAnyLineItemRepeater =
                            editableWorkOrder.workOrderLineItems?.any { lineItem ->
                                lineItem.workOrderSubLineItems?.any { it.id == subLineItemFromApi.id } == true
                            } == true
                        // A sub line item is destroyed only when it is gone from this line item,
                        // from the top-level repeater and from every line item's nested list. This
                        // also keeps an item moved to another line item from being deleted.
                        if (subLineItemDeletedInNestedRepeater && !existsInTopLevelRepeater && !existsInAnyLineItemRepeater) {
                            // The individual sub line item on-screen has been deleted so we add the original copy from the API
                            // to the list of sub line items to be saved but we also need to destroy it.
                            subLineItemFromApi._destroy = true
                            onScreenLineItemSubLineItems.add(subLineItemFromApi)
                        }
                    }

                    // The index is taken before apply runs. The item is always found because
                    // workOrderLineItems was seeded from the same on-screen list, so the entry is
                    // replaced in place with its reconciled sub line items.
                    workOrderLineItems[workOrderLineItems.indexOf(onScreenLineItem)] =
                        onScreenLineItem.apply {
                            workOrderSubLineItems = onScreenLineItemSubLineItems
                        }
                }
            }
            editableWorkOrder.workOrderLineItems = workOrderLineItems

            val subLineItems: ArrayList<WorkOrderSubLineItem> = ArrayList()
            // Seeded with the on-screen sub line items; originals removed from the top-level
            // repeater are appended after them, flagged for destruction.
            subLineItems.addAll(editableWorkOrder.workOrderSubLineItems ?: emptyList())

            val subLineItemsFromApi = originalWorkOrder?.workOrderSubLineItems
            subLineItemsFromApi?.let { subLineItemsFromApi ->
                subLineItemsFromApi.forEach { subLineItemFromApi ->
                    val onScreenSubLineItem = editableWorkOrder.workOrderSubLineItems?.firstOrNull { onScreenWorkOrderSubLineItem ->
                        onScreenWorkOrderSubLineItem.id == subLineItemFromApi.id
                    }

                    val subLineItemDeletedInTopLevelRepeater = onScreenSubLineItem == null
                    // Only destroy it if neither view shows it still existing.
                    val existsInNestedRepeater =
                        editableWorkOrder.workOrderLineItems?.any { lineItem ->
                            lineItem.workOrderSubLineItems?.any { it.id == subLineItemFromApi.id } == true
                        } == true
                    // Same rule as the nested case: the item must be missing from the top-level
                    // list and from every line item's nested list before it is marked for
                    // destruction.
                    if (subLineItemDeletedInTopLevelRepeater && !existsInNestedRepeater) {
                        // The individual sub line item in the top-level repeater on-screen has been deleted so we add the original
                        // copy from the API to the list of sub line items to be saved but we also need to destroy it.
                        subLineItemFromApi._destroy = true
                        subLineItems.add(subLineItemFromApi)
                    }
                }
            }
            editableWorkOrder.workOrderSubLineItems = subLineItems
        }
        // Setting the value hands the reconciled work order to the observer that performs the
        // save.
        saveWorkOrder.value = editableWorkOrder
    }

    fun onTabSelected(tab: WorkOrderFormLineItemViewHolder.Tab) {
        selectedTab = tab
    }

    fun onVehicleLoaded(vehicle: Vehicle?) {
        this.vehicle = vehicle
        // Rebuilds the line item section because the vehicle, the selected tab and the VMRS errors
        // all feed its model.
        reloadSection(
            key = WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
            model = formBuilder.generateLineItemModel(
                workOrder = editableWorkOrder,
                vehicle = vehicle,
                showPartWarrantyOpportunities = showPartWarrantyOpportunities,
                selectedOpportunities = selectedOpportunities,
                selectedTab = selectedTab,
                vmrsValidationErrors = vmrsValidationErrors.value
            ),
            switchTabs = true
        )
    }

    fun onCategorizationSelected(
        lineItemPosition: Int,
        reasonForRepair: VmrsReasonForRepair?,
        systemGroup: VmrsSystemGroup?,
        system: VmrsSystem?,
        assembly: VmrsAssembly?,
        component: VmrsComponent?
    ) {
        // An out-of-range position or a missing line item list makes this a no-op.
        val lineItemToUpdate = editableWorkOrder.lineItems()?.getOrNull(lineItemPosition)?.copy()
            ?: return

        // 1. Update the line item VMRS properties
        editableWorkOrder.updateLineItem(lineItemToUpdate)
        vmrsReasonForRepairChanged(lineItemToUpdate, reasonForRepair)
        vmrsSystemGroupChanged(lineItemToUpdate, systemGroup)
        vmrsSystemChanged(lineItemToUpdate, system)
        vmrsAssemblyChanged(lineItemToUpdate, assembly)
        vmrsComponentChanged(lineItemToUpdate, component)

        // 2. Refresh the form using the RefreshTrigger
        refreshTrigger.value = RefreshTrigger(
            workOrder = editableWorkOrder,
            vehicle = vehicle,
            hasOpenIssues = hasOpenIssues,
            customFields = customFields,
        )
    }

    fun reloadForm(workOrder: WorkOrder, errors: List<FormError> = emptyList()) {
        // Updates for a different work order are ignored. postValue lets this run off the main
        // thread, with observers notified later.
        if (editableWorkOrder.id == workOrder.id) {
            editableWorkOrder = workOrder
            this.formErrors = errors
            refreshTrigger.postValue(
                RefreshTrigger(
                    workOrder = workOrder,
                    vehicle = vehicle,
                    hasOpenIssues = hasOpenIssues,
                    customFields = customFields,
                )
            )
        }
    }

    fun onButtonChecked(formKey: String, isRightToggle: Boolean, isChecked: Boolean) {
        // Only the newly checked side of a toggle pair acts; the unchecked event is ignored. The
        // right toggle means percentage and the left means fixed.
        if (isChecked) {
            val model: FormAmountToggleViewHolder.Model? = when (formKey) {
                // Discount
                WorkOrderFormBuilder.FormKey.DISCOUNT.key -> {
                    editableWorkOrder.discountType =
                        if (isRightToggle) DiscountType.PERCENTAGE else DiscountType.FIXED
                    formBuilder.generateDiscountModel(
                        discountType = editableWorkOrder.discountType,
                        discountAmount = editableWorkOrder.discount,
                        discountPercentage = editableWorkOrder.discountPercentage
                    )
                }
                // Warranty Credits
                WorkOrderFormBuilder.FormKey.WARRANTY_CREDITS.key -> {
                    editableWorkOrder.warrantyCreditsType =
                        if (isRightToggle) WarrantyCreditsType.PERCENTAGE else WarrantyCreditsType.FIXED
                    formBuilder.generateWarrantyCreditModel(
                        warrantyCreditsType = editableWorkOrder.warrantyCreditsType,
                        warrantyCreditsValue = editableWorkOrder.warrantyCreditsValue,
                        warrantyCreditsPercentage = editableWorkOrder.warrantyCreditsPercentage
                    )
                }
                // Part Markup
                WorkOrderFormBuilder.FormKey.PartsMarkup.key -> {
                    editableWorkOrder.partsMarkupType =
                        if (isRightToggle) MarkupType.PERCENTAGE else MarkupType.FIXED
                    formBuilder.generatePartsMarkupModel(
                        partsMarkupType = editableWorkOrder.partsMarkupType,
                        partsMarkupValue = editableWorkOrder.partsMarkupValue,
                        partsMarkupPercentage = editableWorkOrder.partsMarkupPercentage
                    )
                }
                // Labor Markup
                WorkOrderFormBuilder.FormKey.LaborMarkup.key -> {
                    editableWorkOrder.laborMarkupType =
                        if (isRightToggle) MarkupType.PERCENTAGE else MarkupType.FIXED
                    formBuilder.generateLaborMarkupModel(
                        laborMarkupType = editableWorkOrder.laborMarkupType,
                        laborMarkupValue = editableWorkOrder.laborMarkupValue,
                        laborMarkupPercentage = editableWorkOrder.laborMarkupPercentage
                    )
                }
                // Tax One
                WorkOrderFormBuilder.FormKey.TAX_ONE.key -> {
                    editableWorkOrder.tax1Type =
                        if (isRightToggle) TaxType.PERCENTAGE else TaxType.FIXED
                    formBuilder.generateTaxOneModel(
                        tax1Type = editableWorkOrder.tax1Type,
                        tax1Amount = editableWorkOrder.tax1,
                        tax1Percentage = editableWorkOrder.tax1Percentage
                    )
                }
                // Tax Two
                WorkOrderFormBuilder.FormKey.TAX_TWO.key -> {
                    editableWorkOrder.tax2Type =
                        if (isRightToggle) TaxType.PERCENTAGE else TaxType.FIXED
                    formBuilder.generateTaxTwoModel(
                        tax2Type = editableWorkOrder.tax2Type,
                        tax2Amount = editableWorkOrder.tax2,
                        tax2Percentage = editableWorkOrder.tax2Percentage
                    )
                }
                else -> null
            }

            // An unrecognized key leaves every section as is, but the amounts are still reloaded.
            model?.let { reloadSection(formKey, model, switchTabs = false) }
            reloadAmountData()
        }
    }

    fun saveClaimToWorkOrder(opportunity: VehicleWarrantyOpportunity) {
        saveVehicleWarrantyOpportunityToWorkOrder.invoke(
            workOrder = editableWorkOrder,
            opportunity = opportunity
        )
            .onSuccess { updatedWorkOrder ->
                editableWorkOrder = updatedWorkOrder
                // editableWorkOrder was just reassigned, so the id check in reloadForm always
                // passes here.
                reloadForm(editableWorkOrder)
            }
            .onFailure { error ->
                Timber.e(error, "Failed to save claim to work order")
                val messageRes = when (error) {
                    is NoMatchingLineItem -> R.string.error_save_claim_no_matching_line_item
                    else -> R.string.error_save_claim_unknown
                }
                // NoMatchingLineItem gets its own message; every other failure gets the generic
                // one.
                _showToast.postValue(SingularEvent(UiText.StringResource(messageRes)))
            }
    }

    fun setHasUnreviewedOpportunities(hasUnreviewedOpportunities: Boolean) {
        this.hasUnreviewedOpportunities = hasUnreviewedOpportunities
    }

    // Bundles everything the form needs to rebuild itself after the work order changes.
    data class RefreshTrigger(
        val workOrder: WorkOrder,
        val vehicle: Vehicle?,
        val hasOpenIssues: Boolean,
        val customFields: List<CustomField>
    )
}
