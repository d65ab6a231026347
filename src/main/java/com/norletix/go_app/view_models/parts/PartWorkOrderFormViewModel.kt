/*
 * Drives a form that attaches one part, taken from a chosen stock location, to a work order,
 * either directly or under a chosen work order line item. Each public action writes a
 * MutableLiveData trigger, and a switchMap turns it into a fetch, a form rebuild or a save, which
 * runs only while the result is observed. All of these paths read and change the same state: the
 * editable sub line item, the selected part location, and the selected work order and line item.
 * load() should run before save(), because only the load sets the part id, quantity and unit cost
 * on the item being saved.
 */
package com.norletix.go_app.view_models.parts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.toCurrencyDouble
import com.norletix.go_app.features.parts.part_work_order_form.PartWorkOrderFormBuilder
import com.norletix.go_app.features.parts.part_work_order_form.PartWorkOrderFormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.models.part_set.usedQuantity
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.util.Currency
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

class PartWorkOrderFormViewModel @Inject constructor(
    partRepository: PartRepository,
    val sessionService: SessionService,
    workOrderRepository: WorkOrderRepository,
    customFieldRepository: CustomFieldRepository,
    partsModule: PartsModule
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * Currency symbol of the device locale, used only when the account has no currency symbol of
     * its own.
     */
    private val deviceCurrency = Currency.getInstance(Locale.getDefault()).symbol
    private val account = sessionService.account
    private val accountCurrencySymbol = account.currencySymbol ?: deviceCurrency

    /**
     * Assigning any value, including null, throws when part sets are disabled, so callers must
     * check isPartSetsEnabled first. The null initializer sets the backing field directly and does
     * not run this setter.
     */
    var partSets: List<PartSet>? = null
        set(value) {
            if (isPartSetsEnabled) {
                field = value
            } else {
                throw IllegalStateException("Part Sets not enabled")
            }
        }

    /**
     * Computed once at construction, and true only when both LIFO/FIFO and the parts Tracking
     * feature are on for the account.
     */
    val isPartSetsEnabled: Boolean =
        account.isLifoFifoEnabled() && account.hasModuleFeature(partsModule, PartsModule.Features.Tracking)

    private var selectedWorkOrder: WorkOrder? = null

    private var selectedWorkOrderLineItem: WorkOrderLineItem? = null

    private var editableWorkOrderSubLineItem = WorkOrderSubLineItem()

    private var selectedPartLocation = PartLocation()

    /**
     * Nullable because the form may report no boolean, and skipAdjustment treats null the same as
     * false.
     */
    private var selectedSkipInventoryAdjustment: Boolean? = false

    private val skipAdjustment: Boolean
        get() = selectedSkipInventoryAdjustment == true

    // Shared by all sub line items created from part sets in one save
    private val groupKey by lazy { UUID.randomUUID().toString() }

    /**
     * Payload for the part-load trigger. Both ids are needed because the location is chosen from
     * the fetched part's own list.
     */
    data class PartWorkOrderFormData(val partId: Int, val partLocationId: Int)

    private val loadPartLocation = MutableLiveData<PartWorkOrderFormData>()
    /**
     * Runs again on every load(). If no location of the fetched part matches the id, the previous
     * selectedPartLocation stays, which at first is an empty PartLocation. Each load resets the
     * quantity to 1.0 and copies the part's id and unit cost onto the editable item.
     */
    val partLocationLoaded: LiveData<NetworkState<PartLocation>> = loadPartLocation.switchMap { formData ->
        makeSafeApiRequest {
            partRepository.getPart(formData.partId).apply {
                partLocations?.firstOrNull { it.id == formData.partLocationId }?.let {
                    selectedPartLocation = it
                }

                editableWorkOrderSubLineItem.itemId = id
                editableWorkOrderSubLineItem.itemType = "Part"
                editableWorkOrderSubLineItem.quantity = 1.0
                editableWorkOrderSubLineItem.type = WorkOrderSubLineItem.Type.WorkOrderPartLineItem.value
                editableWorkOrderSubLineItem.unitCost = unitCost
            }
            selectedPartLocation
        }
    }

    private val refreshForm = MutableLiveData<WorkOrderSubLineItem>()
    val formRefreshed: LiveData<List<ListData>> = refreshForm.switchMap {
        // Rebuilds every row from the current selections and also stores the rows in the inherited
        // form, which later reloadSection calls rely on. A null trackInventory counts as not
        // tracked.
        form = PartWorkOrderFormBuilder().buildform(
            selectedWorkOrder?.number,
            selectedWorkOrderLineItem?.itemName,
            null,
            editableWorkOrderSubLineItem,
            accountCurrencySymbol,
            selectedPartLocation.trackInventory ?: false,
            isPartSetsEnabled
        ).toMutableList()

        MutableLiveData(form)
    }

    private val saveWorkOrderSubLineItem = MutableLiveData<List<WorkOrderSubLineItem>>()
    val workOrderSubLineItemSaved: LiveData<NetworkState<Unit>> = saveWorkOrderSubLineItem.switchMap { subLineItems ->
        makeSafeApiRequest {
            // When skipping the inventory adjustment, no location detail is linked. Otherwise
            // every item gets the selected location's id, which may be null if no part has loaded.
            val partLocationId = if (skipAdjustment) null else selectedPartLocation.id
            for (subLineItem in subLineItems) {
                subLineItem.partLocationDetailId = partLocationId
            }

            // Copied to a local so the null check holds. With a line item chosen, the items are
            // sent as its sub line item attributes, and the work order id falls back to -1 when
            // none is selected.
            val workOrderLineItem = selectedWorkOrderLineItem
            if (workOrderLineItem != null) {
                workOrderLineItem.workOrderSubLineItemsAttributes = subLineItems
                workOrderRepository.updateLineItem(
                    selectedWorkOrder?.id ?: -1,
                    workOrderLineItem.id,
                    workOrderLineItem
                )
            } else {
                // Without a line item, a WorkOrder holding only the id and the items is sent, so
                // the items go directly on the work order.
                val workOrder = WorkOrder(
                    id = selectedWorkOrder?.id,
                    workOrderSubLineItems = subLineItems
                )

                workOrderRepository.updateWorkOrder(workOrder)
            }
            // The save result carries no data, so Unit is returned for NetworkState<Unit>.
            Unit
        }
    }

    private val _workOrderSelected = MutableLiveData<Event<WorkOrderSubLineItem>>()
    val workOrderSelected = _workOrderSelected as LiveData<Event<WorkOrderSubLineItem>>

    private val _workOrderLineItemSelected = MutableLiveData<Event<WorkOrder>>()
    val workOrderLineItemSelected = _workOrderLineItemSelected as LiveData<Event<WorkOrder>>

    private fun updateWorkOrder(workOrder: WorkOrder?) {
        selectedWorkOrder = workOrder
        selectedWorkOrderLineItem = null // reset if a new work order was selected
        refreshForm()
    }

    private fun updateWorkOrderLineItem(workOrderLineItem: WorkOrderLineItem?) {
        selectedWorkOrderLineItem = workOrderLineItem
        refreshForm()
    }

    /**
     * This form only creates entries and never edits an existing one.
     */
    override val isNewEntry: Boolean = true

    /**
     * Loads into the edit the given part and location.
     */
    fun load(partId: Int, partLocationId: Int) {
        loadPartLocation.value = PartWorkOrderFormData(partId, partLocationId)
    }

    /**
     * Updates the selected work order or work order line item for the given key.
     */
    fun onItemSelected(key: String, selectedItem: Selectable?) {
        when (key) {
            PartWorkOrderFormKey.WORK_ORDER.value -> {
                updateWorkOrder(selectedItem as? WorkOrder)
            }

            PartWorkOrderFormKey.WORK_ORDER_LINE_ITEM.value -> {
                updateWorkOrderLineItem(selectedItem as? WorkOrderLineItem)
            }
        }
    }

    /** Rebuild the form */
    fun refreshForm() {
        refreshForm.value = editableWorkOrderSubLineItem
    }

    /** Save the work order sub line items, one per part set when part sets are given */
    fun save() {
        // Each part set gets its own copy of the editable item, with the set's id as the item id.
        // For example, sets with unitCostCents 1250 and 900 give unit costs 12.5 and 9.0. All
        // copies share groupKey, which stays the same for every save made through this view model.
        val workOrderSubLineItems = partSets?.let { partSets ->
            partSets.map { partSet ->
                editableWorkOrderSubLineItem.copy(
                    itemId = partSet.id.toInt(),
                    quantity = partSet.usedQuantity,
                    unitCost = partSet.unitCostCents / 100.0,
                    groupKey = groupKey
                )
            }
        } ?: listOf(editableWorkOrderSubLineItem)

        saveWorkOrderSubLineItem.value = workOrderSubLineItems
    }

    /** Call when a search input of the form is selected. */
    fun searchInputSelected(model: FormViewHolder.Model) {
        when (model.key) {
            PartWorkOrderFormKey.WORK_ORDER.value -> {
                // Wrapped in Event so the observer handles the selection request once. The
                // editable item is passed along with it.
                _workOrderSelected.value = Event(editableWorkOrderSubLineItem)
            }

            PartWorkOrderFormKey.WORK_ORDER_LINE_ITEM.value -> {
                // An empty WorkOrder is sent when none is selected yet, so the observer never
                // receives null.
                _workOrderLineItemSelected.value = Event(selectedWorkOrder ?: WorkOrder())
            }
        }
    }

    fun selectedWorkOrder(): WorkOrder? {
        return selectedWorkOrder
    }

    fun selectedWorkOrderLineItem(): WorkOrderLineItem? {
        return selectedWorkOrderLineItem
    }

    /** Stores the updated value for the given key and reloads its section. */
    fun valueUpdated(key: String, value: Any?, reload: Boolean = true) {
        // The builder makes only the one row for the changed key, and reloadSection swaps that row
        // into the form.
        val factory = PartWorkOrderFormBuilder()
        val item: ListData = when (key) {
            PartWorkOrderFormKey.QUANTITY.value -> {
                // Text such as "2.5" parses to 2.5. Unparseable text or any other type stores a
                // null quantity.
                val quantity = when (value) {
                    is String -> value.toDoubleOrNull()
                    is Double -> value
                    else -> null
                }

                editableWorkOrderSubLineItem.quantity = quantity
                factory.generateQuantity(quantity)
            }

            PartWorkOrderFormKey.UNIT_COST.value -> {
                // Only String input is parsed, with the account currency symbol. Any other type
                // leaves the unit cost null.
                val unitCost = (value as? String)?.run {
                    toCurrencyDouble(accountCurrencySymbol)
                }

                editableWorkOrderSubLineItem.unitCost = unitCost
                factory.generateUnitCost(unitCost, accountCurrencySymbol, isPartSetsEnabled)
            }

            PartWorkOrderFormKey.SKIP_INVENTORY_ADJUSTMENT.value -> {
                val skip = value as? Boolean
                selectedSkipInventoryAdjustment = skip
                factory.generateSkipInventoryAdjustment(skip)
            }

            // The whole form is rebuilt first, and the returned row is then built from the
            // quantity and unit cost already stored on the editable item.
            PartWorkOrderFormKey.TOTAL_COST.value -> {
                refreshForm()
                factory.generateTotalCost(
                    accountCurrencySymbol,
                    editableWorkOrderSubLineItem.quantity,
                    editableWorkOrderSubLineItem.unitCost
                )
            }

            else -> return
        }
        // Keys not handled above return early, so nothing is reloaded for them.
        reloadSection(key, item, reload)
    }
}
