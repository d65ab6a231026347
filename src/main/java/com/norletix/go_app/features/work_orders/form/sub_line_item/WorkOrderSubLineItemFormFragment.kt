/*
 * A full-screen dialog that hosts a Compose form for one work order sub line item, either labor (a
 * contact) or a part drawn from inventory. Everything it needs travels in its arguments bundle,
 * which the secondary constructor builds. Form view models are created lazily, chosen from those
 * arguments and the account's valuation settings. onViewCreated starts one event collector for
 * each view model that exists, and each collector receives this fragment. The internal methods
 * open selector dialogs or post a FormResult under a single request key for the parent to read.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenEvent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.featureflag.WebFeatureFlag
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task.LinkedServiceTaskSelectorFragment
import com.norletix.go_app.features.work_orders.form.sub_line_item.part_location.PartLocationSelectorFragment
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel
import com.norletix.go_app.views.dialog.showUpdateRequiredForContent
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.util.UUID
import javax.inject.Inject

// Reads the sub line item passed in the arguments, using the typed lookup where available
@Suppress("DEPRECATION")
private fun Bundle.getWorkOrderSubLineItem(): WorkOrderSubLineItem? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable("com.norletix.go_app.work_order_sub_line_item", WorkOrderSubLineItem::class.java)
    } else {
        // Below API 33 only the untyped getParcelable exists, and the safe cast gives null for a
        // value of another type instead of throwing.
        getParcelable<Parcelable>("com.norletix.go_app.work_order_sub_line_item") as? WorkOrderSubLineItem
    }

// Reads the inventory set passed in the arguments, using the typed lookup where available
@Suppress("DEPRECATION")
private fun Bundle.getWorkOrderInventorySet(): InventorySet? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable("com.norletix.go_app.work_order_inventory_set", InventorySet::class.java)
    } else {
        getParcelable<Parcelable>("com.norletix.go_app.work_order_inventory_set") as? InventorySet
    }

/**
 * FeatureFlag is delegated to a web flag for PART_ADD_TO_WORK_ORDER_FORM, which onCreateView
 * checks. FullstoryWrapper supplies fsUnmask. The empty primary constructor lets the framework
 * recreate the fragment, and that works because every input lives in arguments rather than in
 * constructor fields.
 */
@AndroidEntryPoint(DialogFragment::class)
class WorkOrderSubLineItemFormFragment() :
    Hilt_WorkOrderSubLineItemFormFragment(),
    FeatureFlag by WebFeatureFlag(Account.GoFeature.PART_ADD_TO_WORK_ORDER_FORM),
    FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * Each result is Parcelable so it can ride in the fragment result bundle. changedFromItem is
     * filled only when the original item's itemId differs from the saved or deleted one's;
     * otherwise it is null.
     */
    sealed class FormResult : Parcelable {
        @Parcelize
        data class SaveWorkOrderSubLineItem(
            val workOrderSubLineItem: WorkOrderSubLineItem,
            val changedFromItem: WorkOrderSubLineItem?,
        ) : FormResult(), Parcelable

        @Parcelize
        data class SaveInventorySet(
            val inventorySet: InventorySet,
            val changedFromItem: WorkOrderSubLineItem?,
        ) : FormResult(), Parcelable

        @Parcelize
        data class DeleteInventorySet(
            val inventorySet: InventorySet,
            val changedFromItem: WorkOrderSubLineItem?,
        ) : FormResult(), Parcelable

        @Parcelize
        data class DeleteWorkOrderSubLineItem(
            val workOrderSubLineItem: WorkOrderSubLineItem,
            val changedFromItem: WorkOrderSubLineItem?,
        ) : FormResult(), Parcelable
    }

    companion object {
        /**
         * The class's qualified name, usable as a stable tag or log label.
         */
        val TAG: String = WorkOrderSubLineItemFormFragment::class.java.name
    }

    // region Lateinit properties
    @Inject
    lateinit var partsModule: PartsModule

    /**
     * The lazy properties below read sessionService, so none of them may be touched before Hilt
     * has injected these fields.
     */
    @Inject
    lateinit var sessionService: SessionService
    // endregion

    // region embedded fragments
    internal var selectPartDialogFragment: SelectPartDialogFragment? = null
    /**
     * Each field holds the most recently shown selector so that its own callback can dismiss it.
     * Opening another selector of the same kind replaces the reference.
     */
    internal var selectContactDialogFragment: SelectContactDialogFragment? = null
    internal var linkedServiceTaskSelectorFragment: LinkedServiceTaskSelectorFragment? = null
    internal var partLocationSelectorFragment: PartLocationSelectorFragment? = null
    // endregion

    // region Private properties
    internal val isAdvancedInventoryValuationEnabled: Boolean by lazy {
        // Computed once on first read and cached. A later change to the account or module is not
        // seen for the life of this fragment.
        sessionService.account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation)
    }

    /**
     * Activity-scoped, so the asset chosen elsewhere in the activity filters the part search in
     * selectPart.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Non-null whenever a sub line item argument exists. The constructor derives one from an
     * inventory set, so in practice passing either value creates this view model. For example,
     * passing only an inventory set still gives a static view model.
     */
    internal val staticViewModel: StaticWorkOrderSubLineItemFormViewModel? by lazy {
        if (arguments?.getWorkOrderSubLineItem() == null) {
            null
        } else {
            val viewModel: StaticWorkOrderSubLineItemFormViewModel by viewModels()
            viewModel
        }
    }
    /**
     * Created only for CONTACT (labor) items. For parts or a missing argument it stays null and is
     * never observed.
     */
    private val laborViewModel: LaborWorkOrderSubLineItemFormViewModel? by lazy {
        val workOrderSubLineItem = arguments?.getWorkOrderSubLineItem()
        if (workOrderSubLineItem?.type() != WorkOrderSubLineItem.ItemType.CONTACT) {
            null
        } else {
            val viewModel: LaborWorkOrderSubLineItemFormViewModel by viewModels()
            viewModel
        }
    }
    /**
     * This needs three things: an inventory set argument, LIFO/FIFO enabled on the account, and
     * the advanced valuation module feature. It can be non-null at the same time as
     * staticViewModel, and onViewCreated then observes both.
     */
    internal val lifoFifoViewModel: LifoFifoWorkOrderSubLineItemFormScreenViewModel? by lazy {
        if (arguments?.getWorkOrderInventorySet() == null) {
            null
        } else if (sessionService.account.isLifoFifoEnabled() && isAdvancedInventoryValuationEnabled) {
            val viewModel: LifoFifoWorkOrderSubLineItemFormScreenViewModel by viewModels()
            viewModel
        } else {
            null
        }
    }
    /**
     * Same gates as lifoFifoViewModel, but for average cost. Which of the two applies depends only
     * on the account's isLifoFifoEnabled and isAverageCostEnabled flags.
     */
    internal val averageUnitCostViewModel: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel? by lazy {
        if (arguments?.getWorkOrderInventorySet() == null) {
            null
        } else if (sessionService.account.isAverageCostEnabled() && isAdvancedInventoryValuationEnabled) {
            val viewModel: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel by viewModels()
            viewModel
        } else {
            null
        }
    }
    // endregion

    // region Compose state
    internal val partLocationState: MutableState<PartLocation?> = mutableStateOf(null)
    /**
     * These are held on the fragment so that Compose content and collectors given the fragment
     * share the same state. partLocationState is reseeded on every onCreateView; changedPart
     * starts as null.
     */
    internal val changedPart: MutableState<Part?> = mutableStateOf(null)
    // endregion

    // region Constructors and form actions
    constructor(
        workOrder: WorkOrder,
        vehicle: Vehicle,
        isNew: Boolean,
        workOrderSubLineItem: WorkOrderSubLineItem? = null,
        inventorySet: InventorySet? = null,
        canEditLinkedService: Boolean = true,
        isClockingOut: Boolean = false,
    ) : this() {
        // Each missing value is derived from the other passed-in value, not from the other
        // default. For example, a set whose lineItem has itemId 42 stores a copy with itemId null
        // as the sub line item, and it stores the set unchanged.
        arguments = bundleOf(
            "com.norletix.go_app.work_order" to workOrder,
            "vehicle" to vehicle,
            "com.norletix.go_app.work_order_sub_line_item" to (workOrderSubLineItem ?: defaultWorkOrderLineItemFromInventorySet(inventorySet)),
            "com.norletix.go_app.work_order_inventory_set" to (inventorySet ?: defaultInventorySetFromWorkOrderLineItem(workOrderSubLineItem)),
            "can_edit_linked_service" to canEditLinkedService,
            "is_new" to isNew,
            "is_clocking_out" to isClockingOut,
        )
    }

    internal fun selectLinkedService(
        lineItems: List<WorkOrderLineItem>,
        selectedServiceTask: WorkOrderLineItem?,
        onSelection: (WorkOrderLineItem?) -> Unit,
    ) {
        // With no line items nothing opens, and onSelection is never called.
        if (lineItems.isNotEmpty()) {
            // This uses the activity's fragment manager, so the selector sits beside this dialog
            // rather than inside it. If the activity is null, nothing happens.
            activity?.supportFragmentManager?.run {
                linkedServiceTaskSelectorFragment = LinkedServiceTaskSelectorFragment.newInstance(
                    lineItems,
                    selectedServiceTask,
                ) { lineItem ->
                    onSelection(lineItem)
                    // The caller receives the choice before the selector closes itself.
                    linkedServiceTaskSelectorFragment?.dismiss()
                }
                linkedServiceTaskSelectorFragment?.show(
                    this,
                    "linkedServiceTaskSelector",
                )
            }
        }
    }

    /**
     * The part picker filters on the selected asset's id, or on an empty string when no asset is
     * selected. A selected item that is not a Part reaches onSelection as null.
     */
    internal fun selectPart(onSelection: (Part?) -> Unit) {
        activity?.supportFragmentManager?.run {
            selectPartDialogFragment = SelectPartDialogFragment.newInstance(
                R.string.fragment_work_order_sub_line_item_details_form_select_part,
                "",
                null,
                Searchable.Query.SEARCHABLE_BY_NUMBER_DESCRIPTION_MANUFACTURER_PART_NUMBER,
                arrayListOf(
                    Searchable.QueryMap(Searchable.Query.ARCHIVED_AT_NULL, "1"),
                    Searchable.QueryMap(Searchable.Query.SORT, "number"),
                    Searchable.QueryMap(
                        Searchable.Query.VEHICLE_ID_EQUALS,
                        "${sharedAssetViewModel.selectedAsset()?.id ?: ""}",
                    ),
                    Searchable.QueryMap(Searchable.Query.ACTIVE_WITH_INVENTORY, "1"),
                ),
                arrayListOf(
                    Searchable.QueryMap(Searchable.Query.ARCHIVED_AT_NULL, "1"),
                    Searchable.QueryMap(Searchable.Query.INCLUDE_USAGE, "true"),
                    Searchable.QueryMap(
                        Searchable.Query.VEHICLE_ID_EQUALS,
                        "${sharedAssetViewModel.selectedAsset()?.id ?: ""}",
                    ),
                    Searchable.QueryMap(Searchable.Query.ACTIVE_WITH_INVENTORY, "1"),
                ),
                object : SingleSelectableItemListener {
                    override fun onItemSelected(key: String, selectedItem: Selectable?) {
                        // A non-Part selection (or null) is passed on as null, and the dialog is
                        // still dismissed.
                        onSelection(selectedItem as? Part)
                        selectPartDialogFragment?.dismiss()
                    }
                },
            )
            selectPartDialogFragment?.show(this, "SelectPartDialog")
        }
    }

    internal fun selectPartLocation(
        part: Part,
        partLocationDetailId: Int?,
        onSelection: (PartLocation?) -> Unit,
    ) {
        activity?.supportFragmentManager?.run {
            // The picker opens with the location matching partLocationDetailId already chosen.
            // That location is looked up through part.partLocation.
            partLocationSelectorFragment = PartLocationSelectorFragment.newInstance(
                part,
                part.partLocation(partLocationDetailId),
            ) { partLocation ->
                onSelection(partLocation)
                partLocationSelectorFragment?.dismiss()
            }
            partLocationSelectorFragment?.show(this, "SelectPartDialog")
        }
    }

    internal fun setDeleteInventorySetResult(inventorySet: InventorySet) {
        // The original is taken from the arguments and kept only when its itemId differs from the
        // set's line item. A constructor call with only a set stores a null itemId, so a set line
        // item with itemId 42 yields a non-null changedFromItem.
        val changedFromItem = arguments?.getWorkOrderSubLineItem()
            ?.takeIf { it.itemId != inventorySet.lineItem.itemId }
        // setFragmentResult only posts the result and does not dismiss this dialog. The parent
        // listener registered for this request key receives it.
        setFragmentResult(
            requestKey = "request_key_work_order_sub_line_item_form_result",
            result = bundleOf(
                "work_order_sub_line_item_form_result" to FormResult.DeleteInventorySet(
                    inventorySet,
                    changedFromItem,
                ),
            ),
        )
    }

    internal fun setDeleteSubLineItemResult(
        subLineItem: WorkOrderSubLineItem,
        originalWorkOrderSubLineItem: WorkOrderSubLineItem?,
    ) {
        // Unlike the inventory-set variants, this takes the original from the caller rather than
        // from arguments. A null original gives a null changedFromItem.
        val changedFromItem = originalWorkOrderSubLineItem?.takeIf { it.itemId != subLineItem.itemId }
        setFragmentResult(
            requestKey = "request_key_work_order_sub_line_item_form_result",
            result = bundleOf(
                "work_order_sub_line_item_form_result" to FormResult.DeleteWorkOrderSubLineItem(
                    subLineItem,
                    changedFromItem,
                ),
            ),
        )
    }

    internal fun setSaveInventorySetResult(inventorySet: InventorySet) {
        val changedFromItem = arguments?.getWorkOrderSubLineItem()
            ?.takeIf { it.itemId != inventorySet.lineItem.itemId }
        setFragmentResult(
            requestKey = "request_key_work_order_sub_line_item_form_result",
            result = bundleOf(
                "work_order_sub_line_item_form_result" to FormResult.SaveInventorySet(
                    inventorySet,
                    changedFromItem,
                ),
            ),
        )
    }

    internal fun setSaveSubLineItemResult(
        subLineItem: WorkOrderSubLineItem,
        originalWorkOrderSubLineItem: WorkOrderSubLineItem,
    ) {
        // The original must be non-null here, but the result can still carry null. With both
        // itemIds equal to 7 changedFromItem is null; with 7 and 9 the original is sent.
        val changedFromItem = originalWorkOrderSubLineItem.takeIf { it.itemId != subLineItem.itemId }
        setFragmentResult(
            requestKey = "request_key_work_order_sub_line_item_form_result",
            result = bundleOf(
                "work_order_sub_line_item_form_result" to FormResult.SaveWorkOrderSubLineItem(
                    subLineItem,
                    changedFromItem,
                ),
            ),
        )
    }
    // endregion

    // region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set here, before the dialog is created, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val workOrderSubLineItem = arguments?.getWorkOrderSubLineItem()
        val isContact = workOrderSubLineItem?.type() == WorkOrderSubLineItem.ItemType.CONTACT
        val isStaticValuation = sessionService.account.inventoryValuationMethod == Account.InventoryValuationMethod.STATIC
        val lifoFifoEnabled = sessionService.account.isLifoFifoEnabled()
        val averageUnitCostEnabled = sessionService.account.isAverageCostEnabled()
        val workOrderInventorySet = arguments?.getWorkOrderInventorySet()
        // Seeds the selected location from the part's own location list by partLocationDetailId.
        // With no part, no locations or no match it is null.
        partLocationState.value = workOrderSubLineItem?.part?.partLocations?.find { it.id == workOrderSubLineItem.partLocationDetailId }
        return requireContext().let { context ->
            ComposeView(context).apply {
                // Labor items never show the upgrade prompt. view is the fragment's root, which is
                // null until onCreateView returns, so the prompt appears only if this callback
                // runs after that.
                isFeatureEnabled(sessionService.account) { isFeatureEnabled ->
                    if (!isContact && !isFeatureEnabled) {
                        view?.showUpdateRequiredForContent(
                            R.string.dialog_bottom_sheet_inventory_change_upgrade_message,
                        )
                    }
                }
                // Ties disposal of the composition to the view tree's lifecycle so it does not
                // outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // SubLineItemFormThemeContent returns a composable, which the trailing ()
                    // invokes inside setContent.
                    SubLineItemFormThemeContent(
                        isForLabor = isContact,
                        subLineItem = workOrderSubLineItem,
                        isStatic = isStaticValuation,
                        fragment = this@WorkOrderSubLineItemFormFragment,
                        isLifoFifoEnabled = lifoFifoEnabled,
                        isAverageCostEnabled = averageUnitCostEnabled,
                        inventorySet = workOrderInventorySet,
                    )()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, by which point the dialog has been shown.
        setFullScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // fsUnmask comes from the FullstoryWrapper delegate and is applied to the whole form view.
        fsUnmask(view)
        // Reading each lazy property here is what creates its view model. Every non-null one gets
        // its own collector.
        staticViewModel?.let { observeEvents(it) }
        laborViewModel?.let { observeEvents(it) }
        lifoFifoViewModel?.let { observeEvents(it) }
        averageUnitCostViewModel?.let { observeEvents(it) }
    }
    // endregion

    // region Private methods
    private fun observeEvents(viewModel: StaticWorkOrderSubLineItemFormViewModel) {
        val events = viewModel.events
        val owner = viewLifecycleOwner
        // Collection is tied to the view lifecycle, so a recreated view does not leave a second
        // collector running. repeatOnLifecycle cancels below STARTED and restarts on return, and
        // the other three observeEvents overloads follow the same pattern.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collector receives the repeat block's scope, this fragment and the view
                // model, so it can launch work and call the fragment's internal helpers.
                events.collect(StaticSubLineItemEventCollector(this, this@WorkOrderSubLineItemFormFragment, viewModel))
            }
        }
    }

    private fun observeEvents(viewModel: LaborWorkOrderSubLineItemFormViewModel) {
        val events = viewModel.events
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(LaborSubLineItemEventCollector(this, this@WorkOrderSubLineItemFormFragment, viewModel))
            }
        }
    }

    private fun observeEvents(viewModel: LifoFifoWorkOrderSubLineItemFormScreenViewModel) {
        val events = viewModel.events
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(LifoFifoEventCollector(this, this@WorkOrderSubLineItemFormFragment, viewModel))
            }
        }
    }

    private fun observeEvents(viewModel: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel) {
        val events = viewModel.events
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(AverageUnitCostEventCollector(this, this@WorkOrderSubLineItemFormFragment, viewModel))
            }
        }
    }

    /**
     * The derived set gets a fresh random groupKey (InventorySet.from requires one); its lineItem
     * keeps the argument's itemId.
     */
    private fun defaultInventorySetFromWorkOrderLineItem(workOrderSubLineItem: WorkOrderSubLineItem?): InventorySet? =
        workOrderSubLineItem?.copy(groupKey = UUID.randomUUID().toString())?.let { InventorySet.from(it) }

    /**
     * The copy clears itemId, so the arguments item differs by itemId from any set whose line item
     * has a non-null itemId. The result methods then treat it as a changedFromItem.
     */
    private fun defaultWorkOrderLineItemFromInventorySet(workOrderInventorySet: InventorySet?): WorkOrderSubLineItem? =
        workOrderInventorySet?.lineItem?.copy(itemId = null)

    // endregion
}
